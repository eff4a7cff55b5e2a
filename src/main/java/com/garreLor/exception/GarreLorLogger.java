/*
 * Prints a handled exception's stack trace to standard error and also reports it to Crashlytics as
 * a non-fatal exception.
 */
package com.garreLor.exception;

import com.crashlytics.android.Crashlytics;

public class GarreLorLogger {

    public static void logHandledException(Exception exception){
        exception.printStackTrace();
        Crashlytics.logException(exception);
    }

}
