#!/bin/sh
# Run by Maven in generate-sources. Unpacks the AARs that Maven copied to target/aars (their classes
# go to target/classes, or target/test-aar-classes for test-only ones), then links the app's and the
# AARs' resources with Debian's aapt2 into R (target/generated-sources/r) and target/resources.ap_,
# and tells Robolectric where they are.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PACKAGE=com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aar $T/generated-sources/r
LINK=""
PACKAGES=""
for aar in $T/aars/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    classes=$T/test-aar-classes
    if [ -f "$T/aars/main/$name.aar" ]; then
        classes=$T/classes
        PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
        if [ -d "$dir/res" ]; then
            aapt2 compile --dir "$dir/res" -o "$dir.flata"
            LINK="$LINK -R $dir.flata"
        fi
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
done
aapt2 compile --dir src/main/res -o $T/app.flata
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay $LINK -R $T/app.flata \
    -A src/main/assets --java $T/generated-sources/r --extra-packages "${PACKAGES#:}" -o $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" $PACKAGE \
    > $T/test-classes/com/android/tools/test_config.properties
