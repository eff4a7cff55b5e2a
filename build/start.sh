#!/usr/bin/env bash
# Starts the program under Robolectric, its host here: SplashScreen launched on a fresh install and
# run through its real flow, printing each screen's activity and visible texts and writing a PNG of
# each screen under target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
# Robolectric's native graphics, which draw the PNGs, ship for Linux x86_64 and macOS only.
native=""
case "$(uname -sm)" in "Linux x86_64" | Darwin*) native=-Drobolectric.graphicsMode=NATIVE ;; esac
bash build/test.sh -q -Dtest=ProgramStart $native -Dsurefire.failIfNoSpecifiedTests=false
