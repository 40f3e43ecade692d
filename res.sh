#!/bin/sh
# Puts the AARs' classes on the class path, writes the 90 board cells, makes R and the resource apk.
set -e
cd target
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || S="$S -S $d/res"
done
mkdir -p gen/layout r
{
  echo '<GridLayout xmlns:android="http://schemas.android.com/apk/res/android" android:columnCount="10">'
  for i in $(seq 90); do echo "<TextView android:id=\"@+id/number_$i\" style=\"@style/Cell\" android:text=\"$i\"/>"; done
  echo '</GridLayout>'
} > gen/layout/board.xml
aapt package -f -m --auto-add-overlay --extra-packages android.support.v7.appcompat -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res -S gen $S -I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk
