#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied, puts their classes on the class path, links the app's resources
# and theirs with Debian's aapt (R.java and the resource apk) and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
target="$PWD/target"
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_dirs=(-S src/main/res)
packages=()
for scope in main test; do
    for aar in "$target/aars-$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$target/aar/$(basename "$aar" .aar)"
        unzip -qo "$aar" -d "$dir"
        classes="$target/classes"
        [ "$scope" = test ] && classes="$target/test-classes"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
        [ "$scope" = test ] && continue
        if [ -d "$dir/res" ]; then
            # aapt 1 refuses a format on attributes that redeclare the platform's android:*.
            find "$dir/res" -name 'values*.xml' -exec sed -i -E \
                -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' \
                -e 's/<attr (name="android:[^"]*") format="[^"]*"/<attr \1/g' {} +
            res_dirs+=(-S "$dir/res")
        fi
        package=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        # androidx.cardview ships its own R in src/main/java, with ids pinned by res/values/public.xml.
        if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then
            packages+=("$package")
        fi
    done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res_dirs[@]}" \
    -J "$target/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.melnemex.krishnasales
EOF
