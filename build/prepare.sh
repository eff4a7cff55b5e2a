#!/usr/bin/env bash
# Gets the Android libraries, unpacks their AARs, merges their classes into target/libs/android-libs.jar
# and links the app's resources with theirs through Debian's aapt: R classes into
# target/generated-sources/r, the resource package into target/resources.ap_, and the
# Robolectric config that points at them. Run from the project root before Maven's build.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
libs=$root/target/libs
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$libs/aar" "$libs/jar" "$libs/support" && mkdir -p "$libs"
mvn -q -f build/libs/pom.xml package -Dlibs.dir="$libs"
mvn -q -f build/jetifier/pom.xml dependency:build-classpath -Dmdep.outputFile="$libs/jetifier.cp"
for aar in "$libs"/support/*.aar; do
  java -cp "$(cat "$libs/jetifier.cp")" build/jetifier/Jetify.java "$aar" "$libs/aar/$(basename "$aar")" 2>/dev/null
done
rm -rf "$libs/unpacked" "$libs/classes" && mkdir -p "$libs/unpacked" "$libs/classes"
res_args=() packages=()
for aar in "$libs"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$libs/unpacked/$name
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && (cd "$libs/classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && (cd "$libs/classes" && unzip -q -o "$j" -x 'META-INF/*'); done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt1 knows ids only in the <item type="id"> form
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name=#<item type="id" name=#g' {} +
    # the date picker's AAR carries its sample app's themes, which would merge into the app's own
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's#<style name="App(Base)?Theme".*?</style>##gs' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for j in "$libs"/jar/*.jar; do (cd "$libs/classes" && unzip -q -o "$j" -x 'META-INF/*'); done
rm -f "$libs/android-libs.jar" && (cd "$libs/classes" && jar cf "$libs/android-libs.jar" .)
# Stand-ins in stubs/ with resources of their own read them through an R of their own package.
for d in stubs/res; do [ -d "$d" ] && res_args=(-S "$d" "${res_args[@]}"); done
for p in $(grep -rl "import .*\.R;\|\bR\.styleable" stubs/java 2>/dev/null | xargs -r sed -n 's/^package \([a-zA-Z0-9_.]*\).*/\1/p' | sort -u); do packages+=("$p"); done
gen=$root/target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) -I "$fw" --extra-packages "$extra" \
  -F "$root/target/resources.ap_"
cfg=$root/target/generated-test-resources/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.solvaNix.GarreLor
CFG
