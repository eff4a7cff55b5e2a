#!/usr/bin/env bash
# Starts the program under Robolectric, its host here: SplashScreen launched on a fresh install and
# run through its real flow, printing each screen's activity and visible texts and writing a PNG of
# each screen under target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/test.sh -q -Dtest=ProgramStart -Dprogram.start=true -Dsurefire.failIfNoSpecifiedTests=false
