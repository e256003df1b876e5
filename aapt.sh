#!/usr/bin/env bash
# Build step run by Maven (pom.xml, generate-sources): unpacks the androidx AARs that Maven copied
# to target/aars, puts their classes in target/classes (those of target/test-aars in test-classes),
# compiles their resources and the app's with Debian's aapt into R.java and resources.ap_, and
# tells Robolectric where these are.
set -euo pipefail
shopt -s nullglob
target=$1
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$gen" "$target/test-classes/com/android/tools"
res=() packages=()
for aar in "$target"/aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt (API 29) rejects these in newer AARs: ids written as <id/>, a format on a framework
    # attr, and android:lStar (API 31), which core also declares as its own lStar
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e '/<attr name="android:lStar"\/>/d' {} +
    res+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  case $pkg in
    # their R classes are committed in src/main/java, with the ids that res/values/public.xml pins
    androidx.cardview | androidx.lifecycle.runtime | androidx.recyclerview) ;;
    *) [ -s "$dir/R.txt" ] && packages+=("$pkg") ;;
  esac
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
# the test libraries' AARs (androidx.test) only bring classes
for aar in "$target"/test-aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d "$target/test-classes"
done
# core's bytecode reads android:lStar under this name; it falls back to core's own lStar
find "$gen" -name R.java -exec sed -i -E \
  's#(public static final int ColorStateListItem_)lStar( = [0-9]+;)#&\n        \1android_lStar\2#' {} +
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.syvarix.building_design_drawing
EOF
