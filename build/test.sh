#!/usr/bin/env bash
# Installs what the build needs (Debian's aapt and framework-res), prepares the libraries and
# resources, then builds and runs all tests under Robolectric. Extra arguments go to Maven.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
bash build/prepare.sh
mvn -B test "$@"
