#!/usr/bin/env bash
set -e
mvn -q test-compile
mkdir -p target/res/values
awk '/ class /{t=$5} /static int/{sub(";","",$6); print "<public type=\"" t "\" name=\"" $4 "\" id=\"" $6 "\" />"; if (t=="id") print "<item type=\"id\" name=\"" $4 "\" />"}
    BEGIN{print "<resources>"} END{print "</resources>"}' src/main/java/com/ralnerex/science14237/R.java > target/res/values/public.xml
m2=~/.m2/repository
aapt p -f --auto-add-overlay -M src/main/AndroidManifest.xml -S target/res -S src/main/res -F target/app.apk \
    -I $m2/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar
unzip -p $m2/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | (cd target/test-classes && jar x)
mvn test
