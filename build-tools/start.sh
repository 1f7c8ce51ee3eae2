#!/bin/bash
# Starts the app under Robolectric against the backend stand-in; steps come from standard input, one a line.
# Surefire's forked JVM doesn't read our stdin, so the steps are relayed through a named pipe.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target; fifo=$(mktemp -u /tmp/steps.XXXX); mkfifo "$fifo"
cat <&0 > "$fifo" & # a background command reads /dev/null unless given its input
mvn -B -q clean test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="$fifo" "$@"
rm -f "$fifo"
