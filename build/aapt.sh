#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied to target/aars/<scope>/*.aar into something
# javac and Robolectric can use:
#   1. classes.jar (+ libs/*.jar) of each AAR -> target/classes (compile/runtime/provided scope)
#                                              or target/test-classes (test scope)
#   2. one aapt (v1) run over src/main/res + every AAR's res/ -> target/resources.ap_,
#      plus R.java for the app package and for every AAR's package -> target/generated-sources/r
set -euo pipefail
cd "${1:-.}"
T=target
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/r
# AARs still compiled against android.support.* (Gradle users rely on Jetifier): bytecode-remapped by build/Jetify.java
JETIFY=${JETIFY:-refresh-*}
ASM_CP=${ASM_CP:?set ASM_CP to asm.jar:asm-commons.jar}
X=$T/aars-exploded
rm -rf "$GEN" "$X"; mkdir -p "$GEN" "$X" "$T/classes" "$T/test-classes"

# aapt2-era AAR resources that aapt v1 (-I API 29) rejects, rewritten losslessly:
#  - <id name="x"/>                                 -> <item type="id" name="x"/>
#  - <attr format="dimension" name="android:foo"/>   -> <attr name="android:foo"/> (framework attrs can't be redefined)
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
    -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"/<attr name="\1"/g' \
    -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g' {} +
  #  - resources for API 31+ (android:lStar, @android:color/system_*) are unknown to the API 29 framework:
  #    drop the -v31.. qualified folders, drop android:lStar="..." attributes, and turn core's
  #    <attr name="android:lStar"/> in ColorStateListItem into a private attr named android_lStar, so that
  #    R.styleable.ColorStateListItem_android_lStar (used by core's ColorStateListInflaterCompat) still exists
  find "$1" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's/ android:lStar="[^"]*"//g' {} +
  #  - aapt2 <macro name="m">value</macro> (material >= 1.7): expand every @macro/m inline, then drop the macros
  local macros; macros=$(mktemp)
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$1" \
    | sed -E 's/[\\&|]/\\&/g; s#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' > "$macros" || true
  if [ -s "$macros" ]; then
    local i; for i in 1 2 3; do find "$1" -name '*.xml' -exec sed -i -E -f "$macros" {} +; done
    find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<macro name="[^"]+">[^<]*</macro>##g' {} +
  fi
  rm -f "$macros"
  #  - <dimen name="x">30%</dimen> (fraction in a dimen, aapt2 only) -> <item type="dimen" format="fraction">
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  #  - forward references "@id/x" in layouts/xml (aapt2 allows, aapt v1 does not) -> "@+id/x"
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's/="@id\//="@+id\//g' {} +
}

res_args=(); pkgs=()
for aar in "$T"/aars/*/*.aar; do
  [ -f "$aar" ] || continue
  scope=$(basename "$(dirname "$aar")")
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  d=$X/$(basename "$aar" .aar)
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    case "$(basename "$aar")" in
      $JETIFY) java -cp "$ASM_CP" build/Jetify.java "$out" "$j" ;;   # pre-AndroidX library
      *) unzip -qo "$j" -d "$out" ;;
    esac
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then fix_res "$d/res"; res_args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  fi
done
# the app code imports com.pellarex.android.R, the bindings com.pellarex.pellarex.R and the base
# library com.example.baselibrary.R: all three get the same final ids
pkgs+=(com.pellarex.pellarex com.example.baselibrary)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
echo "$extra" > "$T/aar-packages.txt"
echo "aapt: ${#pkgs[@]} AARs with a package, $(( ${#res_args[@]} / 2 )) with resources"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" \
  -I "$FW" \
  -J "$GEN" \
  -F "$T/resources.ap_"
