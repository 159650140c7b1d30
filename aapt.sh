# Generates R for the app and every AAR from src/main/res with Debian's aapt (run by the pom).
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r
RES=""; PKGS="com.quavetro.usercenter:com.quavetro.module_home:com.quavetro.module_state:com.quavetro.mqtt:com.zy.base_update:com.arch.demo.core"
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -d $d/res ] && find $d/res -name "*.xml" -path "*values*" -exec sed -i "s/<id name=/<item type=\"id\" name=/g" {} +
  if [ -d $d/res ]; then RES="$RES -S $d/res"; PKGS="$PKGS:$p"; fi
done
aapt package -f -m --auto-add-overlay --min-sdk-version 21 -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  -A src/main/assets --extra-packages $PKGS
