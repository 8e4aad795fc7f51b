#!/usr/bin/env bash
# Prepares what Maven cannot do for an Android app: fetches the AAR closure, jetifies Album, unpacks the AARs,
# runs Debian's aapt over the app's and the libraries' resources (R classes + resources.ap_), and writes
# Robolectric's test_config.properties. Output: target/android/. Run from the project root (README).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
out=$root/target/android
pkg=com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi
mkdir -p "$out"

if [ ! -f "$out/libs.jar" ] || [ build/aars.pom.xml -nt "$out/libs.jar" ]; then
  rm -rf "$out/dl" "$out/aars" "$out/classes" "$out/test-classes"
  mvn -q -B -f build/aars.pom.xml dependency:copy-dependencies -DoutputDirectory="$out/dl"
  mvn -q -B -f build/tools.pom.xml dependency:build-classpath -Dmdep.outputFile="$out/jetifier.cp"
  java -cp "$(cat "$out/jetifier.cp")" build/Jetify.java "$out/dl/album-2.1.3.aar" "$out/album-2.1.3.aar"
  mv "$out/album-2.1.3.aar" "$out/dl/album-2.1.3.aar"
  mkdir -p "$out/aars" "$out/classes" "$out/test-classes"
  for f in "$out"/dl/*; do
    name=$(basename "$f"); name=${name%.*}
    dest=$out/classes; case "$name" in monitor-*) dest=$out/test-classes;; esac
    case "$f" in
      *.aar)
        unzip -q -o "$f" -d "$out/aars/$name"
        # Debian's aapt rejects a format on redeclared android: attributes.
        [ -d "$out/aars/$name/res" ] && find "$out/aars/$name/res" -name '*.xml' -path '*values*' -exec perl -pi -e \
          's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g' {} +
        for j in "$out/aars/$name/classes.jar" "$out/aars/$name"/libs/*.jar; do
          [ -f "$j" ] && (cd "$dest" && unzip -qq -o "$j" -x 'META-INF/*' 2>/dev/null || true)
        done;;
      *.jar) (cd "$dest" && unzip -qq -o "$f" -x 'META-INF/*' 2>/dev/null || true);;
    esac
  done
  (cd "$out/test-classes" && jar cf "$out/test-libs.jar" .)
  (cd "$out/classes" && jar cf "$out/libs.jar" .)
fi

# R classes for the app and for every library package (their compiled code reads their own R).
res_args=() ; pkgs=()
for d in "$out"/aars/*; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}:org.wysaid.library:com.karumi.dexter")
tmp=$(mktemp -d "$out/gen.XXXX"); mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$tmp" \
  --extra-packages "$extra" -F "$tmp/resources.ap_" || { rm -rf "$tmp"; exit 1; }
mv "$tmp/resources.ap_" "$out/resources.ap_"; rm -rf "$out/gen"; mv "$tmp" "$out/gen"

mkdir -p "$out/test-config/com/android/tools"
cat > "$out/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=$pkg
EOF
