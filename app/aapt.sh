#!/usr/bin/env bash
# Generates the R classes with Debian's aapt from src/main/res and the libraries' res/ folders
# (unpacked by android-libs), compiles them into target/classes, packages the resources for
# Robolectric (target/resources.ap_) and points Robolectric at them (test_config.properties).
# usage: aapt.sh <project root> <app target dir> <framework-res.apk>
set -euo pipefail
root=$(cd "$1" && pwd)
target=$2
framework=$3
aars="$root/android-libs/target/aars"
gen="$target/generated-sources/r"

rm -rf "$gen"
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=(-S "$root/src/main/res")
packages=com.cyrivik.allcal
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  # R classes for the libraries that declare resources; androidx.cardview's R is in the sources,
  # with its ids pinned by res/values/public.xml.
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ "$pkg" != androidx.cardview ] && packages="$packages:$pkg"
  fi
done

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$framework" \
  -J "$gen" \
  --extra-packages "$packages" \
  -F "$target/resources.ap_"

find "$gen" -name R.java > "$target/r-sources.txt"
if ! javac -nowarn -encoding UTF-8 -source 8 -target 8 -d "$target/classes" @"$target/r-sources.txt" \
    2> "$target/r-javac.log"; then
  cat "$target/r-javac.log"
  exit 1
fi

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.cyrivik
PROPS
