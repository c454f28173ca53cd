#!/bin/sh
# Unpacks the support library AARs onto the class path and makes R and the resources apk with aapt.
set -e
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/gen
res=""; pkgs=""
for aar in $t/aar/*.aar; do
  d=${aar%.aar}; rm -rf $d; unzip -q $aar -d $d
  case $aar in
    */androidx.test*) unzip -qo $d/classes.jar -d $t/test-classes; continue;;
  esac
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk \
  -A src/main/assets -J $t/gen -F $t/resources.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.android.support.exitpage\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.apk" > $t/test-classes/com/android/tools/test_config.properties
