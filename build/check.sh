#!/usr/bin/env bash
# Compile check that leaves target/ alone, for work in parallel: links src/main/res with aapt and
# compiles every main source (and, with --test, the test sources) into a private temp dir.
# Needs the exploded AARs and the class paths in target/ first:
#   mvn generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile
#   mvn dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt   (for --test)
set -uo pipefail
cd "$(dirname "$0")/.."
T=$(mktemp -d /tmp/check.XXXXXX); mkdir -p "$T/r"
res_args=()
for d in target/aars-exploded/*/res; do [ -n "$(ls -A "$d" 2>/dev/null)" ] && res_args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$(cat target/aar-packages.txt)" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/r" -F "$T/res.ap_" || { echo "aapt failed"; exit 1; }
find src/main/java stubs/android/java "$T/r" -name '*.java' > "$T/srcs"
cp="$(cat target/cp.txt):target/classes"
if [ "${1:-}" = --test ]; then
  find src/test/java stubs/server/java -name '*.java' 2>/dev/null >> "$T/srcs"
  cp="$cp:$(cat target/test-cp.txt):target/test-classes"
fi
javac -nowarn -Xmaxerrs 2000 -encoding UTF-8 -proc:none -d "$T/classes" -cp "$cp" @"$T/srcs" 2>&1 | grep -v '^Note:'
rc=${PIPESTATUS[0]}
rm -rf "$T"
exit $rc
