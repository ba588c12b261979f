#!/usr/bin/env bash
# Unpacks the AARs, puts their classes of the unpacked AARs on the class path (target/classes) and makes R with Debian's aapt2:
# the app's res and each library's res are compiled, linked against framework-res.apk into resources.ap_,
# and R.java is written for the app package, and for every library package with that library's own symbols.
# Robolectric finds the binary resources through com/android/tools/test_config.properties.
set -euo pipefail
target=$1 framework=$2; shift 2
res_dirs=("${@:-src/main/res}")   # the app's res, then any overlays
aars=$target/aars classes=$target/classes gen=$target/generated-sources/r work=$target/aapt2
mkdir -p "$classes" "$gen" "$work/lib" "$aars"
for aar in "$target"/aar-files/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
done
stamp=$work/classes.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$aars" -newer "$stamp" -name classes.jar -print -quit)" ]; then
  for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$classes"
  done
  touch "$stamp"
fi
libs=() packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$work/lib/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$work/lib/$name.zip"
    libs+=(-R "$work/lib/$name.zip")
  fi
done
app=()
for i in "${!res_dirs[@]}"; do
  rm -f "$work/app$i.zip"
  aapt2 compile --dir "${res_dirs[$i]}" -o "$work/app$i.zip"
  app+=(-R "$work/app$i.zip")
done
rm -rf "$gen" && mkdir -p "$gen"
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --stable-ids "$(dirname "$0")/stable-ids.txt" --java "$gen" --output-text-symbols "$work/R.txt" "${libs[@]}" "${app[@]}"
python3 "$(dirname "$0")/library-r.py" "$work/R.txt" "$gen" "$aars"/*/
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.valmelin.android
PROPS
