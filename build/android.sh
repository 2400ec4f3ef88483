#!/usr/bin/env bash
# Android build step, run by Maven (antrun) before compile:
# unpacks each AAR that target/aars holds, puts its classes on the class path (target/classes,
# or target/test-classes for test-only AARs), and runs Debian's aapt once over the app's and the
# AARs' resources to make R (app and library packages) and the resource table Robolectric loads.
set -euo pipefail
target=$1
framework=$2
top=$(pwd)
aars=$target/aars
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
mkdir -p "$unpacked" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  case "$name" in
    androidx.test.*) classes=$target/test-classes ;;
    *) classes=$target/classes ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

app_res=()
[ -d src/main/res ] && app_res=(-S src/main/res)
[ -d src/main/assets ] && app_res+=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
apk=$target/youqu.ap_
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${app_res[@]}" "${res_args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$apk
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.app.youqu
EOF
