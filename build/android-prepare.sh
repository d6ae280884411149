#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml): unpacks the AAR dependencies that
# maven-dependency-plugin copied to target/aars, puts their classes on the class path
# (target/classes), and runs Debian's aapt over the app's and every library's res/ to make
# R.java for each package and the packaged resources that Robolectric loads (binary mode).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Packages of the app whose R the sources import, besides the manifest's own.
APP_PACKAGES=com.prisalin.commonsdk:com.prisalin.biz_launcher:com.prisalin.biz_login:com.prisalin.biz_order:com.prisalin.pinduoduo:com.umeng.biz_res_com:com.umeng.biz_mine:com.umeng.biz_search:com.example.biz_earn

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/classes/com/android/tools"
JETIFY=(java -cp "$T/tools/asm.jar:$T/tools/asm-commons.jar" build/Jetify.java)
# ARouter's processor looks up the support library's Fragment by name: point it at AndroidX's.
rm -rf "$T/tools/processor"
"${JETIFY[@]}" "$T/tools/arouter-compiler.jar" "$T/tools/processor/arouter-compiler"
res=() ; pkgs=$APP_PACKAGES
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    case "$aar" in
      */arouter-api-*|*/vlayout-*) "${JETIFY[@]}" "$jar" "$T/classes" ;;  # support library -> AndroidX
      *) unzip -qo "$jar" -d "$T/classes" ;;
    esac
  done
  if [ -d "$d/res" ]; then
    # aapt (unlike the newer tools that built these AARs) refuses a format on a framework attr.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
rm -f "$T/classes/module-info.class"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/classes/resources.ap_"
# Robolectric finds the manifest and resources through this file (as an Android build writes it).
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$(cd "$T" && pwd)/classes/resources.ap_
android_custom_package=com.prisalin.ruyigou
PROPS
