#!/bin/sh
# Links the app's resources with those of every AAR (Debian's aapt2, against framework-res.apk):
# R.java for the app and each library package, and the resource apk that Robolectric loads.
set -e
T=target; mkdir -p $T/aar-res $T/flat $T/generated-sources/r $T/classes
PKGS=""
for f in $T/aar/*.aar; do
  n=$(basename $f .aar); d=$T/aar/$n
  # A library is unpacked and compiled once per target/.
  if [ ! -f $d/.done ]; then
  rm -rf $d $T/aar-res/$n; mkdir -p $d; (cd $d && unzip -qo ../$n.aar)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar)
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
  mkdir -p $T/aar-res/$n
  for sub in $d/res/*; do case $(basename $sub) in *-v3[0-9]|*-v3[0-9]-*|*-v[4-9][0-9]*) ;; *) cp -r $sub $T/aar-res/$n/ ;; esac; done
  python3 build/prep.py $T/aar-res/$n
  aapt2 compile --dir $T/aar-res/$n -o $T/flat/$n.zip 2>&1 | grep -v '^warn' || true
  fi
  touch $d/.done
  fi
  [ -f $T/flat/$n.zip ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); PKGS="$PKGS:$p"
done
rm -f $T/flat-app.zip; aapt2 compile --dir src/main/res -o $T/flat-app.zip
R=""; for z in $T/flat/*.zip; do R="$R -R $z"; done
aapt2 link -o $T/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --stable-ids build/stable-ids.txt $([ -d src/main/assets ] && echo -A src/main/assets) \
  --java $T/generated-sources/r --auto-add-overlay --extra-packages ${PKGS#:} $R $T/flat-app.zip 2>$T/aapt2.log \
  || { grep -v '^warn' $T/aapt2.log; exit 1; }
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.lanvevan.myexpense\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
# androidx.core reads android:lStar through its own index; it stands in for the app attr lStar here.
grep -rl 'ColorStateListItem_lStar' $T/generated-sources/r | xargs sed -i 's/\(public static \(final \)\?int ColorStateListItem_lStar=\([0-9]*\);\)/\1 public static final int ColorStateListItem_android_lStar=\3;/'
