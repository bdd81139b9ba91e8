#!/usr/bin/env python3
"""Links src/main/java and stubs/ into target/src, less the files in the README's "Left out of the build" list.

That list is the one place that says which files don't build yet: a line `- `path`: reason`
under the heading, the path relative to src/main/java.
"""
import os
import re
import shutil

SRC = "src/main/java"
STUBS = "stubs"
OUT = "target/src"


def left_out(readme="README.md"):
    paths, inside = set(), False
    for line in open(readme, encoding="utf-8") if os.path.exists(readme) else []:
        if line.startswith("## "):
            inside = line.strip() == "## Left out of the build"
        elif inside:
            m = re.match(r"- `([^`]+)`", line)
            if m:
                paths.add(m.group(1))
    return paths


def main():
    skip = left_out()
    shutil.rmtree(OUT, ignore_errors=True)
    count = 0
    for top in (SRC, STUBS):
        for root, _, files in os.walk(top):
            for name in files:
                rel = os.path.relpath(os.path.join(root, name), top)
                if top == SRC and rel in skip:
                    continue
                dest = os.path.join(OUT, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(os.path.abspath(os.path.join(top, rel)), dest)
                count += 1
    print(f"stage-sources: {count} files in the build, {len(skip)} left out")


if __name__ == "__main__":
    main()
