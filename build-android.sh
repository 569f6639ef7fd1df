#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources (see pom.xml).
# Also writes $TARGET/main-sources.txt (kotlinc) and $TARGET/main-java.txt (javac): every source
# under src/main/java and stubs/libs, less the paths listed in build-excludes.txt.
# In : $TARGET/aar-files.txt  ':'-separated paths of all resolved AARs
#      (maven-dependency-plugin:build-classpath, includeTypes=aar)
# Out: $TARGET/aar-classes/                      all AAR classes.jar + libs/*.jar, unpacked
#      $TARGET/generated-sources/r/**/R.java     app R + one R per AAR package
#      $TARGET/resources.ap_                     resource apk (binary resources for Robolectric)
#      $TARGET/robolectric-config/com/android/tools/test_config.properties
# Needs: bash, unzip, sed, grep, aapt 1 (Debian: apt-get install aapt android-framework-res)
set -euo pipefail
: "${TARGET:?}" "${BASEDIR:?}" "${APP_PACKAGE:?}" "${FRAMEWORK_RES:?}"

AAR_DIR=$TARGET/aar                  # one folder per AAR
CLASSES=$TARGET/aar-classes
GEN=$TARGET/generated-sources/r
FIX=$TARGET/aapt1-fixes/res          # extra values generated for aapt 1
APK=$TARGET/resources.ap_
CFG=$TARGET/robolectric-config/com/android/tools
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets

rm -rf "$AAR_DIR" "$CLASSES" "$GEN" "$FIX" "$APK"
mkdir -p "$AAR_DIR" "$CLASSES" "$GEN" "$FIX/values" "$CFG"

res_args=(-S "$APP_RES")   # first -S wins: app res, then AARs in Maven's order (dependents first)
pkgs=()
shopt -s nullglob
mapfile -t aars < <(tr ':' '\n' < "$TARGET/aar-files.txt")
for aar in "${aars[@]}"; do
  d=$AAR_DIR/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$CLASSES"
  done
  # an R class is needed for every AAR whose R.txt is not empty (its bytecode reads <pkg>.R fields)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && { [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; }; then
    pkgs+=("$pkg")
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"

# ---- aapt 1 (API 29) fixes on the unpacked AAR resources ----
values_files=("$AAR_DIR"/*/res/values*/*.xml)
if [ ${#values_files[@]} -gt 0 ]; then
  # (a) <id name="x"/> is aapt2-only (lifecycle 2.3.x, savedstate 1.1.x)
  # (b) re-declaring a framework attr with a format (constraintlayout 2.0.x: android:alpha, translationX..)
  sed -i -E \
    -e 's#<id (name="[^"]*")[[:space:]]*/>#<item type="id" \1/>#g' \
    -e 's#<id (name="[^"]*")>[[:space:]]*</id>#<item type="id" \1/>#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' \
    "${values_files[@]}"
fi
# (c) aapt 1 rejects forward references "@id/x" (x defined later with @+id): declare every
#     referenced id once in a values file
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE --include='*.xml' '"@id/[A-Za-z0-9_]+"' "$APP_RES" "$AAR_DIR"/*/res 2>/dev/null \
    | sed -E 's#"@id/([A-Za-z0-9_]+)"#    <item type="id" name="\1"/>#' | sort -u
  echo '</resources>'
} > "$FIX/values/aapt1_ids.xml"
res_args+=(-S "$FIX")

# ---- aapt: R.java for the app package and every AAR package + resource apk ----
pkgs+=(cn.garberio.appcore)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$APK"

# ---- Robolectric "build system API" config (keys read by Robolectric 4.18.1's DefaultManifestFactory) ----
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
# ---- the source lists, less build-excludes.txt (a path a line, from the repository root; # comments) ----
roots=(src/main/java); [ -d "$BASEDIR/stubs/libs" ] && roots+=(stubs/libs)
(cd "$BASEDIR" && find "${roots[@]}" -name '*.kt' -o -name '*.java' | sort \
  | grep -vxF -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' build-excludes.txt 2>/dev/null; echo ///) \
  | sed "s#^#$BASEDIR/#" || true) > "$TARGET/main-sources.txt"
{ grep '\.java$' "$TARGET/main-sources.txt" || true; find "$GEN" -name R.java; } > "$TARGET/main-java.txt"
echo "build-android.sh: ${#pkgs[@]} AAR packages, $(find "$GEN" -name R.java | wc -l) R.java, $(du -h "$APK" | cut -f1) resource apk"
