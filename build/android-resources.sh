#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after dependency:copy-dependencies has copied every
# AAR to target/aar-files/main (compile/runtime scope) and target/aar-files/test (test scope).
#  1. unzips each AAR to target/aars/<name>/ and puts its classes.jar (and libs/*.jar) on the class
#     path by extracting it into target/classes (main) / target/test-classes (test)
#  2. runs Debian's aapt v1 over src/main/res + every AAR's res/ -> R.java for the app, for the
#     basic SDK's second R package and for every library package, plus the resources apk
#     (with src/main/assets) for Robolectric
#  3. compiles src/main/proto with protoc from Maven Central
#  4. writes com/android/tools/test_config.properties for Robolectric's build-system API
set -euo pipefail
basedir=$1; target=$2; classes=$3; testclasses=$4
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r

unpack() { # $1 = main|test, $2 = class output dir
  mkdir -p "$2"
  for aar in "$target/aar-files/$1"/*.aar; do
    [ -f "$aar" ] || continue
    d=$target/aars/$1/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    # aapt2-only syntax in AAR values that aapt v1 rejects
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack main "$classes"
unpack test "$testclasses"

res_args=(-S "$basedir/src/main/res")
pkgs=(com.meltalix.bajiebasicsdk)
for d in "$target"/aars/main/*/; do
  if [ -d "${d}res" ]; then res_args+=(-S "${d}res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
if [ -d "$basedir/src/main/assets" ]; then assets=(-A "$basedir/src/main/assets"); fi

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"

protogen=$target/generated-sources/proto
rm -rf "$protogen"; mkdir -p "$protogen"
if ls "$basedir"/src/main/proto/*.proto >/dev/null 2>&1; then
  chmod +x "$target/protoc/protoc.exe"
  "$target/protoc/protoc.exe" -I "$basedir/src/main/proto" --java_out="$protogen" "$basedir"/src/main/proto/*.proto
fi

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$basedir/src/main/AndroidManifest.xml" | head -1)
mkdir -p "$testclasses/com/android/tools"
cat > "$testclasses/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$basedir/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_pkg
PROPS
