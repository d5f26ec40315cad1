#!/usr/bin/env bash
# Build step (generate-sources, run by the pom): unpacks the AARs that Maven copied to target/aar,
# puts their classes into
# target/classes, where javac and the tests find them, then runs Debian's aapt over the app's res
# and the AARs' res. It writes R for cn.alrarel.es, each AAR package and butterknife, and one
# resource APK an app, which Robolectric loads through target/app-<name>/.../test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$gen"

res_args=(-S "$base/src/main/res")
packages=(butterknife)
for file in "$target"/aar/*.aar; do
  aar=$target/aar/$(basename "$file" .aar)/
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    if [ -f "$jar" ] && unzip -Z1 "$jar" > /dev/null 2>&1; then unzip -qo "$jar" -d "$target/classes"; fi
  done
  if [ -d "$aar/res" ]; then
    # Debian's aapt knows <item type="id"> only, not the short <id> tag of newer AARs.
    find "$aar/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res_args+=(-S "$aar/res")
  fi
  packages+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${packages[*]}")

for app in carrier driver; do
  apk=$target/$app.ap_
  r_args=()
  if [ "$app" = carrier ]; then r_args=(-m -J "$gen" --extra-packages "$extra"); fi
  # The app's own package name where the manifest names ${applicationId} (the file provider).
  mkdir -p "$target/manifest-$app"
  sed "s/\${applicationId}/com.alrarel.$app.dr/g" "$base/src/main/AndroidManifest.xml" > "$target/manifest-$app/AndroidManifest.xml"
  aapt package -f "${r_args[@]}" -M "$target/manifest-$app/AndroidManifest.xml" "${res_args[@]}" -A "$base/src/main/assets" \
    --auto-add-overlay -I "$framework" --rename-manifest-package "com.alrarel.$app.dr" -F "$apk"
  config=$target/app-$app/com/android/tools
  mkdir -p "$config"
  printf 'android_resource_apk=%s\nandroid_custom_package=cn.alrarel.es\n' "$apk" > "$config/test_config.properties"
done
