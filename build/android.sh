#!/usr/bin/env bash
# Android build step that Maven runs at generate-sources (pom.xml): unpacks each AAR that the
# dependency plugin copied to target/aar (classes into target/classes, res into target/aar-res),
# relocates the sticky-headers library from the old support library to AndroidX, runs Debian's aapt
# for R (app and library packages) and target/resources.ap_, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/test-classes/com/android/tools

if [ ! -f $t/aar-res/.done ]; then
  rm -rf $t/aar-unpacked $t/aar-res
  mkdir -p $t/aar-unpacked $t/aar-res
  for aar in $t/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-unpacked/$name
    unzip -q -o "$aar" -d "$dir"
    if [[ $name == com.timehop.stickyheadersrecyclerview.* ]]; then
      printf '%s\n' 'rule android.support.v7.widget.** androidx.recyclerview.widget.@1' \
        'rule android.support.v4.util.LongSparseArray androidx.collection.LongSparseArray' > $t/jarjar-rules.txt
      java -cp "$t/plugins/*" org.pantsbuild.jarjar.Main process $t/jarjar-rules.txt "$dir/classes.jar" "$dir/relocated.jar"
      mv "$dir/relocated.jar" "$dir/classes.jar"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # androidx.test:monitor carries Kotlin 2 module files that Kotlin 1.7 can't read.
      if [[ $name == androidx.test.monitor-* ]]; then
        unzip -q -o "$jar" -d $t/classes -x 'META-INF/*.kotlin_module'
      else
        unzip -q -o "$jar" -d $t/classes
      fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      mkdir -p $t/aar-res/$name
      cp -r "$dir/res" $t/aar-res/$name/res
      # The libraries' resources were written for aapt2; these three changes let aapt read them.
      find $t/aar-res/$name/res -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find $t/aar-res/$name/res -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2 > $t/aar-res/$name/package
    fi
  done
  touch $t/aar-res/.done
fi

res_args=()
packages=()
for dir in $t/aar-res/*/; do
  res_args+=(-S "${dir}res")
  packages+=("$(cat "${dir}package")")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf $t/generated-sources/r
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $framework -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/resources.ap_
android_custom_package=ru.jaltatec.sportparent
PROPS
