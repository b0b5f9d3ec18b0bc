#!/bin/bash
# Android resource + AAR step, run by exec-maven-plugin in generate-sources (see pom.xml).
#  1. unpacks the AARs that maven-dependency-plugin:copy put in target/aar/{main,test}
#  2. extracts their classes.jar (and libs/*.jar) into target/classes (main) / target/test-classes (test),
#     so they are on the compile and test class paths without system scope
#  3. copies each AAR's res/ and rewrites the few aapt2-only constructs that aapt v1 rejects
#  4. runs Debian's aapt v1 over app res + AAR res -> target/aapt/resources.ap_ + R.java
#  5. keeps the app's own R (src/main/java, ids pinned by res/values/public.xml); writes aapt's full R as
#     cn.cyroro.yjgsyxj.AaptR (non-final) and a tiny R per library package extending it
#  6. writes target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
BASE=$1; T=$2; APP_PKG=$3; FW=${4:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml; APP_RES=$BASE/src/main/res; APP_ASSETS=$BASE/src/main/assets
X=$T/aar-x; RES=$T/aar-res; OUT=$T/aapt; GEN=$T/generated-sources/aapt
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -e "$FW" ] || { echo "framework apk missing: $FW" >&2; exit 1; }

# skip when nothing changed since last run
stamp=$OUT/.stamp
if [ -f $stamp ] && [ -z "$(find $MANIFEST $APP_RES $T/aar $0 -newer $stamp -print -quit 2>/dev/null)" ] \
   && [ -d $T/classes/androidx ]; then echo "android-res: up to date"; exit 0; fi
rm -rf $X $RES $OUT $GEN; mkdir -p $X $RES $OUT/r $GEN $T/classes $T/test-classes

# fix DIR GREP_ERE SED_ERE: rewrite the files under DIR that match
fix() { grep -rlZE -- "$2" "$1" | xargs -0 -r sed -i -E "$3" || true; }

S=(); PKGS=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename $aar .aar); d=$X/$n
    mkdir -p $d; (cd $d && unzip -q -o $aar)
    for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -q -o $j -d $dest; done
    [ $scope = test ] && continue   # test AARs: classes only
    if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
      cp -r $d/res $RES/$n
      # aapt v1 has no <id> shorthand
      fix $RES/$n '<id name=' 's/<id name=/<item type="id" name=/g'
      # aapt v1 treats format= on an android: attr inside declare-styleable as a redefinition
      fix $RES/$n '<attr format="[^"]*" name="android:' 's/<attr format="[^"]*" name="android:/<attr name="android:/g'
      # aapt v1 does not accept a forward reference @id/x before @+id/x
      fix $RES/$n '"@id/' 's/"@id\//"@+id\//g'
      # aapt v1 rejects percentages in <dimen>
      fix $RES/$n '<dimen name="[^"]*">[0-9.]+%</dimen>' 's/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="\1">\2<\/item>/g'
      # aapt v1 has no <macro> (material >= 1.7): inline @macro/x as aapt2 does, drop the definitions
      if grep -rqE '<macro name=' $RES/$n; then
        grep -rhoE '<macro name="[^"]+">[^<]*</macro>' $RES/$n \
          | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1([<"])|\2\\1|g#' > $X/$n.macros.sed
        grep -rlZ '@macro/' $RES/$n | xargs -0 -r sed -i -E -f $X/$n.macros.sed
        fix $RES/$n '<macro name=' 's#<macro name="[^"]+">[^<]*</macro>##g'
      fi
      S+=(-S $RES/$n)
    fi
    if [ -s $d/R.txt ]; then PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
  done
done

A=(); [ -d $APP_ASSETS ] && A=(-A $APP_ASSETS)
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $MANIFEST -S $APP_RES "${S[@]}" "${A[@]}" -I $FW \
  -J $OUT/r -F $OUT/resources.ap_ --output-text-symbols $OUT
set +x
# aapt's full R under another name (the app's R is the given R.java); library R classes extend it
# (library bytecode does getstatic androidx/appcompat/R$attr.x; the JVM resolves it in the superclass)
appR=$OUT/r/${APP_PKG//.//}/R.java
mkdir -p $GEN/${APP_PKG//.//}
sed -e 's/public static final class /public static class /' -e 's/public final class R /public class AaptR /' $appR > $GEN/${APP_PKG//.//}/AaptR.java
classes=$(grep -o 'public static final class [a-z_]*' $appR | awk '{print $5}')
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ $p = $APP_PKG ] && continue
  mkdir -p $GEN/${p//.//}
  { echo "package $p;"; echo "public final class R {"
    for c in $classes; do echo "  public static final class $c extends $APP_PKG.AaptR.$c {}"; done
    echo "}"; } > $GEN/${p//.//}/R.java
done

# Robolectric 4.18.1 (DefaultManifestFactory) reads these three keys from the test class path
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
touch $stamp
echo "android-res: $((${#S[@]} / 2)) AAR res dirs, ${#PKGS[@]} library R packages"
