#!/usr/bin/env bash
# Starts the program: builds it (tests compiled, not run), then runs the app on the phone that
# Robolectric stands for, with the stub servers in-process. Commands come from standard input and
# the screen is printed after each (README: "Start the program").
set -euo pipefail
cd "$(dirname "$0")"
echo "Building..." >&2
mvn -q -B -DskipTests package dependency:build-classpath \
  -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath </dev/null >&2
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "app/target/test-classes:app/target/classes:$(cat app/target/test.classpath)" \
  com.cyrivik.phone.PhoneSession
