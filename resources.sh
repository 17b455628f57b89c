#!/usr/bin/env bash
# Run by Maven (pom.xml) in the folder of the copied AARs: unpacks each AAR into its own folder, puts
# its classes into the build output, and makes R for the app and for every AAR's package with aapt.
# Arguments: project folder, build output folder, target folder, framework-res.apk.
set -e
base=$1 classes=$2 target=$3 framework=$4
for aar in *.aar; do
    dir=$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'; fi
done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' */AndroidManifest.xml | paste -sd:)
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" $(for res in */res; do echo "-S $res"; done) \
    -I "$framework" --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.apk"
