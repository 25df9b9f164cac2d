#!/usr/bin/env bash
# Starts the app: runs it from SplashScreen in Robolectric (class StartApp under src/test), with the
# stand-in more-apps and segmentation servers from stubs/ on this machine, and saves a PNG of each
# screen it shows under target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/screens
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
ls target/screens
