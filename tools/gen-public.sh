#!/bin/bash
# Regenerates src/main/res/values/public.xml from the app's hand-written resource-id classes
# (app/misc/* and app/res/ids/*), so that aapt gives every resource the number the code holds.
# Pins whose resource is not defined (in src/main/res or a library) are left out.
# Run after a build (it reads the resource names of target/android/resources.ap_):
#   mvn -q generate-sources && tools/gen-public.sh && mvn -q generate-sources
set -euo pipefail
cd "$(dirname "$0")/.."
tmp=$(mktemp -d); trap 'rm -rf $tmp' EXIT
aapt dump resources target/android/resources.ap_ | sed -n 's/.*spec resource 0x[0-9a-f]* [^:]*:\([^:]*\):.*/\1/p' > $tmp/names
# the defined names also count when the last build did not pin them yet
J=src/main/java
for f in Id:id Layout:layout StringResources:string StatusStrings:raw Xml:xml Style:style Menu2:menu Font:font \
         ColorResources:color DimenResources:dimen Drawable2:drawable; do
  sed "s/\bclass ${f%%:*} {/class ${f##*:} {/" $J/app/misc/${f%%:*}.java > $tmp/${f%%:*}.java
done
sed 's/\bclass AttrIds {/class attr {/' $J/app/res/ids/AttrIds.java > $tmp/AttrIds.java
sed 's/\bclass StyleIds {/class style {/' $J/app/res/ids/StyleIds.java > $tmp/StyleIds.java
perl tools/r2public.pl $tmp/*.java --names $tmp/names > src/main/res/values/public.xml 2> $tmp/log
grep -v '^r2public: skip' $tmp/log || true
echo "skipped (not defined): $(grep -c '^r2public: skip' $tmp/log || true)"
