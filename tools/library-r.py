#!/usr/bin/env python3
"""Writes R.java for each library package with only that library's symbols (its R.txt), taking the final
values from the app's linked symbol table. usage: library-r.py <app R.txt> <gen dir> <aar dir>..."""
import os, sys
table = {}
for line in open(sys.argv[1]):
    kind, type_, name, value = line.rstrip('\n').split(' ', 3)
    table[(type_, name)] = (kind, value)
for aar in sys.argv[3:]:
    rtxt, manifest = os.path.join(aar, 'R.txt'), os.path.join(aar, 'AndroidManifest.xml')
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    package = open(manifest).read().split('package="', 1)[1].split('"', 1)[0]
    types = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in table:
            types.setdefault(parts[1], []).append(parts[2])
    out = os.path.join(sys.argv[2], *package.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w') as f:
        f.write(f'package {package};\n\npublic final class R {{\n')
        for type_, names in sorted(types.items()):
            f.write(f'  public static final class {type_} {{\n')
            for name in sorted(set(names)):
                kind, value = table[(type_, name)]
                f.write(f'    public static final {kind} {name} = {value.replace("{", "new int[] {")};\n')
            f.write('  }\n')
        f.write('}\n')
