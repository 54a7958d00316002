#!/bin/bash
# Build step run by Maven in generate-sources (no Android SDK or Gradle here):
# unpacks the AARs' classes, links the resources with Debian's aapt into R.java and a resources
# apk, compiles the native-lib stand-in and writes the config Robolectric reads.
# Usage: android-build.sh JAVA_HOME   (run from the project root)
set -euo pipefail
JAVA_HOME_DIR="$1"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/native"

unpack() { # aar dir, classes dir
    for aar in "$1"/*.aar; do
        dir="$T/aar/x/$(basename "$aar" .aar)"
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then
                unzip -qo "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ] # 11: nothing to exclude
            fi
        done
    done
}
unpack "$T/aar/main" "$T/classes"
unpack "$T/aar/test" "$T/test-classes"

res_args=(-S src/main/res)
packages=()
for dir in "$T"/aar/x/*/; do
    case "$dir" in */androidx.*) continue ;; esac
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${res_args[@]}" -A src/main/assets -J "$T/generated-sources/r" \
    --extra-packages "$extra" -F "$T/resources.ap_"

gcc -shared -fPIC -I"$JAVA_HOME_DIR/include" -I"$JAVA_HOME_DIR/include/linux" \
    -o "$T/native/libnative-lib.so" stubs/native-lib.c

cat > "$T/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lannevo.mathformula
CONF
