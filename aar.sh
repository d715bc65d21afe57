set -e
cd target
for a; do d=${a##*/}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes; done
mkdir -p r
sed -i 's/<id /<item type="id" /' *.aar/res/values*/*.xml
aapt package -f -m -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $(printf ' -S %s' *.aar/res) --auto-add-overlay -F app.apk -J r \
  --extra-packages com.ixvovex.model$(sed -n 's/.*package="\([^"]*\)".*/:\1/p' *.aar/AndroidManifest.xml | tr -d '\n')
javac -d classes $(find r -name R.java)
