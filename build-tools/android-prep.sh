#!/usr/bin/env bash
# Unpacks AARs that maven-dependency-plugin copied, puts their classes on the class path
# (by unzipping them into a classes dir) and, in "main" mode, runs aapt over app + AAR resources.
#   android-prep.sh main BUILD_DIR BASEDIR FRAMEWORK_RES_APK (also copies the brought-in sources)
#   android-prep.sh test BUILD_DIR
set -euo pipefail
mode=$1 build=$2
if [ "$mode" = test ]; then src=$build/aar-files-test aars=$build/aars-test classes=$build/test-classes
else src=$build/aar-files aars=$build/aars classes=$build/classes; fi
rm -rf "$aars"; mkdir -p "$aars" "$classes"
sargs=() pkgs=()
# aapt (v1) has no forward references to ids: turn "@id/x" into "@+id/x" outside values/
fix_id_refs() { find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +; }
shopt -s nullglob
for f in "$src"/*.aar; do
  d=$aars/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -q -o "$j" -d "$classes"; done
  if [ -d "$d/res" ]; then
    # AAR values are written for aapt2; make them digestible for aapt (v1):
    #  <id name="x"/>  ->  <item type="id" name="x"/>;  no format= on android:* attrs inside styleables
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    fix_id_refs "$d/res"
    sargs+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
[ "$mode" = test ] && exit 0

base=$3 fw=$4
# the source files brought into the build: those listed in sources.txt (paths under src/main/java),
# or the whole tree once that list is gone
into=$build/brought-in
rm -rf "$into"; mkdir -p "$into"
if [ -f "$base/sources.txt" ]; then
  (cd "$base/src/main/java" && { grep -v '^\s*\(#\|$\)' "$base/sources.txt" || true; } | xargs -r cp --parents -t "$into")
else cp -r "$base/src/main/java/." "$into"; fi
gen=$build/generated-sources/r
# the app's own res/, copied so that the same id fix can be applied
appres=$build/app-res
rm -rf "$appres"; cp -r "$base/src/main/res" "$appres"; fix_id_refs "$appres"
rm -rf "$gen"; mkdir -p "$gen"
# First -S wins; later ones are overlays, hence --auto-add-overlay.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  -S "$appres" "${sargs[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$gen" \
  -F "$build/resources.ap_"
