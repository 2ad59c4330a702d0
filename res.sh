# Packages the app's resources, with the ids that R.java gives, into target/app.apk.
set -e
t=target/res
p=target/npm/package
rm -rf $t target/npm
mkdir -p target/npm $t/drawable-mdpi
cp -r src/main/res/. $t
unzip -oq "$2" classes.jar -d target
(cd target/npm && for n in @expo/vector-icons@14.1.0 @react-navigation/elements@2.9.47; do tar xzf "$(npm pack -q $n)"; done)
for f in $p/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
  n=$(basename $f); cp $f $t/raw/node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_${n,,}
done
for n in back-icon back-icon-mask clear-icon close-icon search-icon; do
  cp $p/lib/module/assets/$n.png $t/drawable-mdpi/node_modules_reactnavigation_elements_lib_module_assets_${n//-/}.png
done
{ echo '<resources>'
  awk '/class [a-z]+ \{/ { t = $5 } / int / { n = $4; if (t == "style") gsub("_", ".", n)
    printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", t, n, $6 }' src/main/java/com/quavinia/starlinkbill/R.java
  echo '</resources>'; } > $t/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S $t -I "$1" -F target/app.apk
