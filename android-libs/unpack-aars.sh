#!/usr/bin/env bash
# Unpacks each AAR that copy-dependencies put in <target>/aar-files into <target>/aars/<name>, and
# its classes (classes.jar and libs/*.jar) into <target>/classes. The res/ folders and manifests
# stay under <target>/aars for aapt. Newer AARs write ids in aapt2's form (<id name="x"/>), which
# Debian's aapt can't read: they are rewritten to <item type="id" name="x"/>.
set -euo pipefail
target=$1
stamp="$target/aars/.unpacked"
if [ -f "$stamp" ] && [ -z "$(find "$target/aar-files" -newer "$stamp" -name '*.aar')" ]; then
  exit 0
fi
rm -rf "$target/aars"
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  fi
done
rm -f "$target/classes/META-INF/MANIFEST.MF"
touch "$stamp"
