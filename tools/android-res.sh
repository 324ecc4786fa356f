#!/bin/bash
# Android resource + AAR step, run by exec-maven-plugin in generate-sources (see pom.xml).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}   $3 = app package (manifest package)
# Inputs (from maven-dependency-plugin copy-dependencies in initialize):
#   target/android/aar/*.aar       AARs of compile scope
#   target/android/test-aar/*.aar  AARs of test scope (copy includes the compile ones too)
# Outputs:
#   target/classes/**                          classes.jar (+ libs/*.jar) of every compile AAR
#   target/test-classes/**                     classes.jar of test-only AARs (androidx.test:monitor ...)
#   target/android/resources.ap_               aapt v1 apk: resources.arsc + compiled xml + manifest + assets
#   target/android/R.txt                       symbols of the merged table
#   target/generated-sources/android-r/**/R.java   R for every library package (+ app package unless
#                                              src/main/java/<pkg>/R.java exists, i.e. hand-written)
#   target/android/test-config/com/android/tools/test_config.properties   for Robolectric
set -euo pipefail
B=$(cd "$1" && pwd); T=$2; PKG=$3
W=$T/android
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$W/x" "$W/res" "$W/app-res" "$W/aapt-J" "$W/test-config" "$T/generated-sources/android-r"
mkdir -p "$W/x" "$W/res" "$W/aapt-J" "$T/classes" "$T/test-classes"

# 1. unpack AARs; classes.jar + libs/*.jar -> target/classes (test-only AARs -> target/test-classes)
unpack() { # $1 aar  $2 classes dir
  local n; n=$(basename "$1" .aar)
  mkdir -p "$W/x/$n"; unzip -qo "$1" -d "$W/x/$n"
  for j in "$W/x/$n/classes.jar" "$W/x/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  return 0
}
MAIN=()
for a in "$W"/aar/*.aar; do [ -f "$a" ] || continue; unpack "$a" "$T/classes"; MAIN+=("$(basename "$a" .aar)"); done
for a in "$W"/test-aar/*.aar; do
  [ -f "$a" ] || continue; n=$(basename "$a" .aar)
  [ -d "$W/x/$n" ] || unpack "$a" "$T/test-classes"
done
rm -rf "$T/classes/META-INF/MANIFEST.MF" "$T/classes/module-info.class" "$T/classes/META-INF/versions" \
       "$T/test-classes/META-INF/MANIFEST.MF" "$T/test-classes/module-info.class"

# a package whose R class is hand-written in the sources gets no generated R
has_r() { [ -f "$B/src/main/java/${1//.//}/R.java" ] || [ -f "$B/src/main/kotlin/${1//.//}/R.java" ]; }

# 2. library res dirs (compile AARs only), fixed up for aapt v1; R.txt per library package
LIBS=(); S=(); RT=()
for n in "${MAIN[@]}"; do
  d=$W/x/$n
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && ! has_r "$p" && RT+=("$p=$d/R.txt")
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then LIBS+=("$n=$d/res"); S+=(-S "$W/res/$n"); fi
  [ -d "$d/assets" ] && S+=(-A "$d/assets")
done
perl "$B/tools/fixres.pl" "$W/res" "${LIBS[@]}"

# 3. compile-time-only framework extension (API 30-35 public attrs/colors, e.g. android:lStar)
aapt package -f -x -M "$B/tools/android-ext/AndroidManifest.xml" -S "$B/tools/android-ext/res" -F "$W/android-ext.apk"

# 4. one merged resource table: app res first (wins), then libraries as auto-added overlays.
#    aapt v1 aborts ("First type is not attr!") unless attr is type 0x01. If public.xml pins attr
#    elsewhere (aapt2 layout: attr = 0x04), aapt gets a copy of the app res whose public ids have
#    type bytes 0x01 and ATTR_T swapped; ResTypeSwap.java swaps them back in the apk and R.txt.
APPRES=(); ATTR_T=1
if [ -d "$B/src/main/res" ]; then
  cp -r "$B/src/main/res" "$W/app-res"; APPRES=(-S "$W/app-res")
  ATTR_T=$(perl -ne 'if (/<public\b[^>]*type="attr"[^>]*id="0x7f(..)/ || /<public\b[^>]*id="0x7f(..)[^>]*type="attr"/) { print hex($1); exit }' "$W"/app-res/values*/public*.xml 2>/dev/null || true)
  ATTR_T=${ATTR_T:-1}
  if [ "$ATTR_T" != 1 ]; then
    perl -pi -e 's{(<public\b[^>]*id="0x7f)([0-9a-fA-F]{2})}{ my $t=hex($2); $t = $t==1 ? '"$ATTR_T"' : $t=='"$ATTR_T"' ? 1 : $t; $1.sprintf("%02x",$t) }ge' "$W"/app-res/values*/public*.xml
  fi
fi
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${APPRES[@]}" "${S[@]}" "${ASSETS[@]}" \
  -I "$W/android-ext.apk" -I "$FW" \
  -J "$W/aapt-J" --output-text-symbols "$W" -F "$W/resources.ap_" 2>&1 \
  | { grep -v -e '^ResourceType W' -e '^$' -e '^nothing matches overlay file' || true; }
if [ "$ATTR_T" != 1 ]; then java "$B/tools/ResTypeSwap.java" "$W/resources.ap_" "$W/R.txt" 1 "$ATTR_T"; fi

# 5. R classes with the ids of the merged table
APP=$PKG; has_r "$PKG" && APP=-
java "$B/tools/GenR.java" "$W/R.txt" "$T/generated-sources/android-r" "$APP" "${RT[@]}"

# 6. Robolectric binary-resources config (read from the test classpath)
mkdir -p "$W/test-config/com/android/tools"
cat > "$W/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_resource_apk=$W/resources.ap_
android_custom_package=$PKG
PROPS
