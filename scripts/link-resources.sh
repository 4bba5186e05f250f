#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes into target/classes,
# compiles their resources and the app's with aapt2 and links them against android-all 14's
# framework resources. The app's resources get the ids of the committed R.java (--stable-ids);
# the libraries' R classes are generated into target/generated-sources/r. Writes the
# test_config.properties that Robolectric reads.
set -euo pipefail
aapt2=${1:-/usr/lib/android-sdk/build-tools/debian/aapt2}
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
work=$t/aapt
rm -rf "$work/libs" "$work/compiled" "$t/generated-sources/r"
mkdir -p "$work/libs" "$work/compiled" "$t/classes" "$t/generated-sources/r" \
  "$t/test-classes/com/android/tools"

packages=()
lib_zips=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/libs/$name
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$t/classes"
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    "$aapt2" compile --dir "$dir/res" -o "$work/compiled/$name.zip"
    lib_zips+=(-R "$work/compiled/$name.zip")
  fi
done

"$aapt2" compile --dir "$base/src/main/res" -o "$work/compiled/app.zip"

# The framework's resources, from android-all 14 (aapt2 can't read 15's resources.arsc)
rm -rf "$work/framework" "$work/framework.zip"
unzip -q -o "$work/android-all-14.jar" AndroidManifest.xml resources.arsc -d "$work/framework"
(cd "$work/framework" && zip -q -0 ../framework.zip AndroidManifest.xml resources.arsc)

# One stable id a resource, as the committed R.java gives it (styles use '.' where R has '_')
awk '/public static final class/ { type = $5 }
     /public static int/ { name = $4; id = $6; sub(";", "", id);
       if (type == "style") gsub("_", ".", name);
       print "com.quaberel.mysg:" type "/" name " = " id }' \
  "$base/src/main/java/com/quaberel/mysg/R.java" > "$work/stable-ids.txt"

extra=$(IFS=:; echo "${packages[*]}")
"$aapt2" link -I "$work/framework.zip" --manifest "$base/src/main/AndroidManifest.xml" \
  -o "$work/app.apk" --java "$t/generated-sources/r" --auto-add-overlay \
  --extra-packages "$extra" --stable-ids "$work/stable-ids.txt" \
  "${lib_zips[@]}" -R "$work/compiled/app.zip"
# The committed R.java is the app's R
rm -f "$t/generated-sources/r/com/quaberel/mysg/R.java"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$work/app.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.quaberel.mysg
EOF
