#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path and runs
# Debian's aapt over the app's and the AARs' resources: R sources and the resource APK for Robolectric.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
resdirs=() pkgs=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir="$target/aar/$name"
  case "$name" in androidx.test.*) out="$target/test-classes" ;; *) out="$target/classes" ;; esac
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'; done
  fi
  [ "$out" = "$target/classes" ] || continue
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${resdirs[@]}" ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.velroria.ztl.page
PROPS
