#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR to target/aar.
# Puts AAR classes on the class path (target/classes), runs aapt over app + AAR res
# (R.java -> target/generated-sources/r, resource apk -> target/resources.ap_) and tells Robolectric where they are.
set -eu
T=target; A=$T/aar; R=$T/generated-sources/r
mkdir -p $T/classes $T/test-classes/com/android/tools $R
S=""; PKGS=""
for aar in $A/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "../${aar##*/}")
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # aapt2-isms aapt 1 rejects: <id name=".."/>, and format= on android: attrs in declare-styleable
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    S="$S -S $d/res"; PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd $T/classes && jar xf "$OLDPWD/$j"); fi
  done
done
rm -f $A/*.aar   # a changed version must not leave a stale AAR behind for the next build
ASSETS=""; if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $ASSETS \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${PKGS#:}" -J $R -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n1)
EOP
