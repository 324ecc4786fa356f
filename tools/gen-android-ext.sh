#!/bin/bash
# One-off (re)generation of tools/android-ext/: a compile-time-only "android" package that adds the
# public framework attrs/colors/... of API 30-35 missing from Debian's framework-res.apk (API 29),
# with their real ids taken from android-all's android.R classes (e.g. attr lStar 0x01010647,
# color system_neutral1_600 0x01060025). Values are dummies: at test time Robolectric uses the
# real API-35 framework; the app's table only stores the ids.
# Usage: tools/gen-android-ext.sh [android-all.jar]
set -euo pipefail
cd "$(dirname "$0")"
J=${1:-$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar}
FW=/usr/share/android-framework-res/framework-res.apk
tmp=$(mktemp -d); trap 'rm -rf $tmp' EXIT
aapt dump resources $FW 2>/dev/null | grep -oE 'spec resource 0x01[0-9a-f]{6} android:[a-z]+/[A-Za-z_0-9.]+' \
  | awk '{print $4}' | sed 's#android:##; s#/# #' | sort -u > $tmp/fw
for t in attr color dimen integer bool string id; do
  javap -cp "$J" -constants "android.R\$$t" | grep -oE 'public static final int [A-Za-z_0-9]+ = -?[0-9]+' \
    | awk -v t=$t '{printf "%s %s %d\n", t, $5, $7}'
done | awk 'NR==FNR{have[$1" "$2]=1; next} !(($1" "$2) in have)' $tmp/fw - | sort -k3,3n > $tmp/missing
mkdir -p android-ext/res/values
printf '<?xml version="1.0" encoding="utf-8"?>\n<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > android-ext/AndroidManifest.xml
awk 'BEGIN{print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>"} {printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $2, $3} END{print "</resources>"}' $tmp/missing > android-ext/res/values/public.xml
awk 'BEGIN{print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>"}
$1=="attr"{ if($2=="lStar") print "  <attr name=\"lStar\" format=\"float\"/>"; else printf "  <attr name=\"%s\"/>\n",$2}
$1=="color"{printf "  <color name=\"%s\">#00000000</color>\n",$2}
$1=="dimen"{printf "  <dimen name=\"%s\">0dp</dimen>\n",$2}
$1=="integer"{printf "  <integer name=\"%s\">0</integer>\n",$2}
$1=="bool"{printf "  <bool name=\"%s\">false</bool>\n",$2}
$1=="string"{printf "  <string name=\"%s\"></string>\n",$2}
$1=="id"{printf "  <item type=\"id\" name=\"%s\"/>\n",$2}
END{print "</resources>"}' $tmp/missing > android-ext/res/values/values.xml
echo "android-ext: $(wc -l < $tmp/missing) framework symbols added"
