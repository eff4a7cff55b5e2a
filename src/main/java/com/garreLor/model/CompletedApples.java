/*
 * Holds one completion record as a plain serializable bean: its own id, the id of the apple it
 * completes, the completion moment and the record's start date as longs, plus the parseId and note
 * strings. It has no logic, and code that reads or writes records fills it field by field through
 * the paired getters and setters.
 */
package com.garreLor.model;

import java.io.Serializable;

/**
 * One completion record of an apple (a row of the Record table). parseId and recordNote may be
 * null.
 */
public class CompletedApples implements Serializable {

	private long id;
	private long completedAppleId;
	private long completedDateTime;
	private long recordStartDate;
	private String parseId;
	private String recordNote;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getCompletedAppleId() {
		return completedAppleId;
	}

	public void setCompletedAppleId(long completedAppleId) {
		this.completedAppleId = completedAppleId;
	}

	public long getCompletedDateTime() {
		return completedDateTime;
	}

	public void setCompletedDateTime(long completedDateTime) {
		this.completedDateTime = completedDateTime;
	}

	public long getRecordStartDate() {
		return recordStartDate;
	}

	public void setRecordStartDate(long recordStartDate) {
		this.recordStartDate = recordStartDate;
	}

	public String getParseId() {
		return parseId;
	}

	public void setParseId(String parseId) {
		this.parseId = parseId;
	}

	public String getRecordNote() {
		return recordNote;
	}

	public void setRecordNote(String recordNote) {
		this.recordNote = recordNote;
	}
}
