# Run by the build in target/: fetches the AndroidX AARs without their Gradle-style POMs, which
# Maven can't resolve, unpacks them onto the class path, and makes their R classes with Debian's
# aapt, as the Android Gradle plugin would.
set -e
[ -f app.ap_ ] && exit 0
aars="
androidx.activity:activity-compose:1.9.3
androidx.activity:activity:1.9.3
androidx.arch.core:core-runtime:2.2.0
androidx.compose.animation:animation-android:1.7.6
androidx.compose.animation:animation-core-android:1.7.6
androidx.compose.foundation:foundation-android:1.7.6
androidx.compose.foundation:foundation-layout-android:1.7.6
androidx.compose.material3:material3-android:1.3.1
androidx.compose.material:material-ripple-android:1.7.6
androidx.compose.runtime:runtime-android:1.7.6
androidx.compose.runtime:runtime-saveable-android:1.7.6
androidx.compose.ui:ui-android:1.7.6
androidx.compose.ui:ui-geometry-android:1.7.6
androidx.compose.ui:ui-graphics-android:1.7.6
androidx.compose.ui:ui-text-android:1.7.6
androidx.compose.ui:ui-unit-android:1.7.6
androidx.compose.ui:ui-util-android:1.7.6
androidx.core:core-ktx:1.13.1
androidx.core:core:1.13.1
androidx.customview:customview-poolingcontainer:1.0.0
androidx.emoji2:emoji2:1.3.0
androidx.lifecycle:lifecycle-runtime-android:2.8.7
androidx.lifecycle:lifecycle-runtime-compose-android:2.8.7
androidx.lifecycle:lifecycle-viewmodel-android:2.8.7
androidx.lifecycle:lifecycle-viewmodel-savedstate:2.8.7
androidx.savedstate:savedstate:1.2.1
androidx.tracing:tracing:1.1.0
androidx.compose.ui:ui-test-android:1.7.6
androidx.compose.ui:ui-test-junit4-android:1.7.6
androidx.test:core:1.7.0
androidx.test.ext:junit:1.3.0
androidx.test.espresso:espresso-core:3.7.0
androidx.test:monitor:1.8.0
androidx.test.espresso:espresso-idling-resource:3.7.0
"
items=
for coordinate in $aars; do
  IFS=: read group artifact version <<< "$coordinate"
  items="$items<artifactItem><groupId>$group</groupId><artifactId>$artifact</artifactId><version>$version</version><type>aar</type></artifactItem>"
done
cat > aar-pom.xml <<END
<project><modelVersion>4.0.0</modelVersion><groupId>aar</groupId><artifactId>aar</artifactId><version>1</version>
<build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version><configuration>
<outputDirectory>aar</outputDirectory><prependGroupId>true</prependGroupId><artifactItems>$items</artifactItems>
</configuration></plugin></plugins></build></project>
END
mvn -B -q -f aar-pom.xml dependency:copy
mkdir -p classes r test-classes/com/android/tools
packages=
resources=
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d classes
  done
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  [ -d "$dir/res" ] && resources="$resources -S $dir/res"
done
# aapt v1 reads neither aapt2's <id> form nor the API 31 attribute lStar
find aar -path '*/res/values*' -name '*.xml' | xargs sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/<attr name="android:lStar"\/>//g'
manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --non-constant-id -I /usr/share/android-framework-res/framework-res.apk \
  -M "$manifest" $resources -F app.ap_ -J r --custom-package androidx.core --extra-packages "${packages#:}"
javac -nowarn -d classes $(find r -name '*.java')
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=io.github.welsarel.yamusiclsposed\n' \
  "$manifest" "$PWD/app.ap_" > test-classes/com/android/tools/test_config.properties
