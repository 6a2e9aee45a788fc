#!/usr/bin/env bash
# Puts every AAR's classes into target/classes and runs aapt over the app's and the AARs' resources, making R.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aar-unpacked
mkdir -p target/classes target/generated-sources/r "$out"
res=() packages=()
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # aapt 1 rejects constraintlayout's re-declared android: attrs with a format
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -exec sed -i -E 's/(<attr )format="[^"]*" (name="android:[^"]*")/\1\2/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$extra"
# kotlinc loses sight of library classes in packages where it also sees those libraries' R sources,
# so it gets the app's own R alone.
rm -rf target/generated-sources/r-app && mkdir -p target/generated-sources/r-app
mv target/generated-sources/r/winds target/generated-sources/r-app/
