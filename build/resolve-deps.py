#!/usr/bin/env python3
"""Resolve the flat runtime dependency graph of the app, the way Gradle would.

Maven cannot resolve androidx graphs as published (AAR deps without <type>aar</type>,
Kotlin-multiplatform roots whose classes live in "-android" modules reachable only
through Gradle module metadata, exact ranges that conflict). So this script resolves
the graph itself and prints a <dependencies> fragment listing every artifact of it,
each with its real <type> and a wildcard exclusion, dependents before dependencies.

Rules: Gradle module metadata (.module) is preferred over the POM; the variant is the
java-runtime library one, android before jvm; "available-at" is followed; highest
version wins; dependencyConstraints raise modules already in the graph; iterate to a
fixed point.

Usage: build/resolve-deps.py [group:artifact:version ...] > deps.xml, then put its entries between
the "BEGIN resolved" and "END resolved" comments of pom.xml.
Without arguments the app's roots below are used. Metadata is cached in
/tmp/resolve-deps-cache. Diagnostics go to stderr.
"""
import functools
import json
import os
import re
import sys
import urllib.error
import urllib.request
import xml.etree.ElementTree as ET
from collections import defaultdict, deque

REPO = "https://repo1.maven.org/maven2/"
CACHE = "/tmp/resolve-deps-cache"

ROOTS = """
org.jetbrains.kotlin:kotlin-stdlib:2.4.21
org.jetbrains.kotlin:kotlin-parcelize-runtime:2.4.21
org.jetbrains.kotlinx:kotlinx-coroutines-android:1.11.0
org.jetbrains.kotlinx:kotlinx-coroutines-play-services:1.11.0
org.jetbrains.kotlinx:kotlinx-serialization-json:1.13.0
androidx.appcompat:appcompat:1.8.0
com.google.android.material:material:1.14.0
androidx.core:core-ktx:1.19.1
androidx.constraintlayout:constraintlayout:2.2.2
androidx.constraintlayout:constraintlayout-compose:1.1.1
androidx.coordinatorlayout:coordinatorlayout:1.3.0
androidx.fragment:fragment-ktx:1.9.1
androidx.navigation:navigation-fragment-ktx:2.10.0
androidx.navigation:navigation-ui-ktx:2.10.0
androidx.lifecycle:lifecycle-runtime-ktx:2.11.1
androidx.lifecycle:lifecycle-viewmodel-ktx:2.11.1
androidx.lifecycle:lifecycle-livedata-ktx:2.11.1
androidx.recyclerview:recyclerview:1.4.0
androidx.viewpager2:viewpager2:1.1.0
androidx.activity:activity-compose:1.13.0
androidx.activity:activity-ktx:1.13.0
androidx.swiperefreshlayout:swiperefreshlayout:1.2.0
androidx.compose.ui:ui:1.13.0
androidx.compose.ui:ui-tooling-preview:1.13.0
androidx.compose.runtime:runtime:1.13.0
androidx.compose.runtime:runtime-livedata:1.13.0
androidx.compose.foundation:foundation:1.12.1
androidx.compose.material:material:1.12.1
androidx.room:room-runtime:2.8.5
androidx.room:room-ktx:2.8.5
androidx.camera:camera-core:1.6.1
androidx.camera:camera-camera2:1.6.1
androidx.camera:camera-lifecycle:1.6.1
androidx.camera:camera-view:1.6.1
androidx.startup:startup-runtime:1.1.1
androidx.databinding:databinding-runtime:9.0.0
androidx.databinding:databinding-adapters:9.0.0
androidx.databinding:databinding-common:9.0.0
androidx.databinding:viewbinding:9.0.0
io.insert-koin:koin-android:4.2.2
io.insert-koin:koin-androidx-compose:4.2.2
com.github.bumptech.glide:glide:4.16.0
com.airbnb.android:lottie:6.4.0
com.mikepenz:materialdrawer:8.1.8
com.tbuonomo:dotsindicator:4.2
com.google.code.gson:gson:2.15.0
com.google.guava:guava:33.8.0-android
com.google.zxing:core:3.5.4
com.google.accompanist:accompanist-systemuicontroller:0.36.0
com.github.mhiew:android-pdf-viewer:3.2.0-beta.3
com.google.firebase:firebase-common:23.0.0
com.google.firebase:firebase-common-ktx:20.4.2
com.google.firebase:firebase-analytics:24.0.0
com.google.firebase:firebase-crashlytics:20.0.6
com.google.firebase:firebase-messaging:26.0.1
com.google.android.gms:play-services-tasks:18.4.1
com.google.android.play:app-update:2.1.0
com.google.android.play:app-update-ktx:2.1.0
com.google.android.play:review:2.0.2
com.applovin:applovin-sdk:11.5.3
com.facebook.android:facebook-core:17.0.0
"""


def left_out(group, artifact):
    """Modules never put in the graph (nor followed): unusable ads SDK, test libraries."""
    return ((group == "com.google.android.gms" and artifact.startswith("play-services-ads")
             and artifact != "play-services-ads-identifier")
            or group.startswith("androidx.test") or group == "junit")


LEFT_OUT = {}  # left-out module -> first module that asked for it


def warn(msg):
    print(msg, file=sys.stderr)


# ---------------------------------------------------------------- fetching

def fetch(path, head=False):
    """Text of REPO+path (or True for head=True), None when not served; cached."""
    cached = os.path.join(CACHE, path + (".head" if head else ""))
    if os.path.exists(cached):
        with open(cached, encoding="utf-8") as f:
            text = f.read()
        return None if text == "\0404" else (True if head else text)
    req = urllib.request.Request(REPO + path, method="HEAD" if head else "GET")
    for attempt in range(3):
        try:
            with urllib.request.urlopen(req, timeout=60) as r:
                text = "" if head else r.read().decode("utf-8")
            break
        except urllib.error.HTTPError as e:
            if e.code != 404 and attempt < 2:
                continue
            if e.code != 404:
                raise
            text = "\0404"
            break
        except OSError:
            if attempt == 2:
                raise
    os.makedirs(os.path.dirname(cached), exist_ok=True)
    with open(cached, "w", encoding="utf-8") as f:
        f.write(text)
    return None if text == "\0404" else (True if head else text)


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


# ---------------------------------------------------------------- versions

SPECIAL = {"dev": -1, "rc": 1, "snapshot": 2, "final": 3, "ga": 4, "release": 5, "sp": 6}


def _cmp_part(x, y):
    if x.isdigit() and y.isdigit():
        return (int(x) > int(y)) - (int(x) < int(y))
    if x.isdigit() or y.isdigit():
        return 1 if x.isdigit() else -1
    kx, ky = (SPECIAL.get(x.lower(), 0), x), (SPECIAL.get(y.lower(), 0), y)
    return (kx > ky) - (kx < ky)


def cmp_version(a, b):
    """Gradle's ordering: 1.10 > 1.9, 1.0-alpha < 1.0-rc < 1.0 < 1.0.1."""
    pa, pb = re.findall(r"\d+|[^\d.\-_+]+", a), re.findall(r"\d+|[^\d.\-_+]+", b)
    for x, y in zip(pa, pb):
        c = _cmp_part(x, y)
        if c:
            return c
    if len(pa) == len(pb):
        return 0
    longer, sign = (pa, 1) if len(pa) > len(pb) else (pb, -1)
    return sign if longer[min(len(pa), len(pb))].isdigit() else -sign


vkey = functools.cmp_to_key(cmp_version)


def plain_version(spec, who):
    """A single version from a requested one: '[2.6.1]' -> 2.6.1; other ranges -> lower bound."""
    if not spec:
        return None
    m = re.fullmatch(r"\[([^,\]]+)\]", spec)
    if m:
        return m.group(1)
    m = re.fullmatch(r"[\[(]([^,]*),([^\])]*)[\])]", spec)
    if m or "+" in spec or spec.startswith("latest."):
        warn(f"warning: range/dynamic version {spec} requested by {who}; using its lower bound")
        return (m.group(1) or m.group(2)) if m else spec.split("+")[0].rstrip(".") or spec
    return spec


# ---------------------------------------------------------------- metadata

class Dep:
    def __init__(self, g, a, v, excludes=(), platform=False, strict=False):
        self.key, self.version = (g, a), v
        self.excludes, self.platform, self.strict = frozenset(excludes), platform, strict


class Info:
    """What one module version brings: deps, constraints, its file (name, type)."""
    def __init__(self):
        self.deps, self.constraints, self.file, self.served = [], [], None, True


def _xml(text):
    root = ET.fromstring(text)
    for el in root.iter():
        if isinstance(el.tag, str) and "}" in el.tag:
            el.tag = el.tag.split("}", 1)[1]
    return root


@functools.lru_cache(maxsize=None)
def pom_model(g, a, v):
    """Effective POM: parent inheritance, properties, dependencyManagement (with BOM imports)."""
    text = fetch(base(g, a, v) + ".pom")
    if text is None:
        return None
    root = _xml(text)
    t = lambda el, p: (el.findtext(p) or "").strip() if el is not None else ""
    parent = root.find("parent")
    pm = pom_model(t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version")) \
        if parent is not None else None
    model = {"props": dict(pm["props"]) if pm else {}, "mgmt": {}, "deps": [],
             "marker": "published-with-gradle-metadata" in text,
             "packaging": t(root, "packaging") or "jar"}
    for el in root.findall("properties/*"):
        model["props"][el.tag] = (el.text or "").strip()
    gid, ver = t(root, "groupId") or t(parent, "groupId"), t(root, "version") or t(parent, "version")
    for k, val in (("groupId", gid), ("version", ver), ("artifactId", a)):
        model["props"]["project." + k] = model["props"]["pom." + k] = val
    model["props"]["project.parent.version"] = model["props"]["parent.version"] = t(parent, "version")
    model["props"]["project.parent.groupId"] = t(parent, "groupId")

    def interp(s):
        for _ in range(10):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: model["props"].get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s

    def read(el):
        d = {k: interp(t(el, k)) for k in ("groupId", "artifactId", "version", "scope", "type", "optional")}
        d["excludes"] = [(interp(t(x, "groupId")) or "*", interp(t(x, "artifactId")) or "*")
                         for x in el.findall("exclusions/exclusion")]
        return d

    imports = []
    for el in root.findall("dependencyManagement/dependencies/dependency"):
        d = read(el)
        if d["scope"] == "import":
            imports.append(d)
        else:
            model["mgmt"].setdefault((d["groupId"], d["artifactId"]), d)
    for d in imports:
        bom = pom_model(d["groupId"], d["artifactId"], d["version"])
        for k, md in (bom["mgmt"] if bom else {}).items():
            model["mgmt"].setdefault(k, md)
    for k, md in (pm["mgmt"] if pm else {}).items():
        model["mgmt"].setdefault(k, md)
    model["deps"] = (pm["deps"] if pm else []) + [read(el) for el in root.findall("dependencies/dependency")]
    return model


def info_from_pom(g, a, v, platform):
    model, info = pom_model(g, a, v), Info()
    if model is None:
        info.served = False
        return info
    for d in model["deps"]:
        md = model["mgmt"].get((d["groupId"], d["artifactId"]), {})
        scope = d["scope"] or md.get("scope") or "compile"
        if scope not in ("compile", "runtime") or d["optional"] == "true":
            continue
        ver = plain_version(d["version"] or md.get("version"), f"{g}:{a}:{v}")
        if not ver:
            warn(f"warning: {g}:{a}:{v} names {d['groupId']}:{d['artifactId']} without a version; skipped")
            continue
        info.deps.append(Dep(d["groupId"], d["artifactId"], ver, d["excludes"] + md.get("excludes", [])))
    if platform:  # a POM consumed as a platform: its dependencyManagement becomes constraints
        info.constraints = [Dep(ga[0], ga[1], md["version"]) for ga, md in model["mgmt"].items() if md["version"]]
    pkg = model["packaging"]
    ext = "jar" if pkg in ("jar", "bundle", "pom", "maven-plugin") else pkg
    for e in ([ext] if pkg != "pom" else []) + ["jar", "aar"]:
        if fetch(base(g, a, v) + "." + e, head=True):
            info.file = (f"{a}-{v}.{e}", e)
            break
    else:
        info.served = pkg == "pom"  # a POM-only module (BOM, parent) has no artifact
    return info


def pick_variant(variants):
    """The variant an Android app's release runtime classpath would select."""
    def ok(v, usage):
        at = v.get("attributes", {})
        return (at.get("org.gradle.usage") == usage and "org.gradle.docstype" not in at
                and at.get("org.gradle.category", "library") in ("library", "platform")
                and at.get("org.jetbrains.kotlin.platform.type", "jvm") in ("jvm", "androidJvm"))

    def score(v):
        at = v["attributes"]
        return (at.get("org.gradle.category", "library") == "library",
                at.get("org.jetbrains.kotlin.platform.type") == "androidJvm",
                {"android": 2, "standard-jvm": 0}.get(at.get("org.gradle.jvm.environment"), 1),
                "debug" not in v["name"].lower())
    for usage in ("java-runtime", "java-api"):
        cands = [v for v in variants if ok(v, usage)]
        if cands:
            return max(cands, key=score)
    return None


def info_from_module(g, a, v, text):
    info, meta = Info(), json.loads(text)
    var = pick_variant(meta.get("variants", []))
    if var is None:
        warn(f"note: {g}:{a}:{v} has no JVM/Android variant; no artifact")
        return info
    at = var.get("available-at")
    if at:  # the real component is another module (Kotlin multiplatform)
        info.deps.append(Dep(at["group"], at["module"], at["version"]))
        return info

    def dep(d):
        vs = d.get("version", {})
        ver = plain_version(vs.get("strictly") or vs.get("requires") or vs.get("prefers"),
                            f"{g}:{a}:{v}")
        excl = [(x.get("group", "*"), x.get("module", "*")) for x in d.get("excludes", [])]
        plat = d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform")
        return Dep(d["group"], d["module"], ver, excl, plat, "strictly" in vs)
    info.deps = [dep(d) for d in var.get("dependencies", []) if d.get("version")]
    info.constraints = [dep(d) for d in var.get("dependencyConstraints", []) if d.get("version")]
    for f in var.get("files", []):
        ext = f["url"].rsplit(".", 1)[-1]
        if ext in ("aar", "jar"):
            info.file = (f["url"], ext)
            break
    return info


@functools.lru_cache(maxsize=None)
def module_info(g, a, v, platform=False):
    pom = fetch(base(g, a, v) + ".pom")
    if pom is None:
        info = Info()
        info.served = False
        return info
    text = fetch(base(g, a, v) + ".module")
    info = info_from_module(g, a, v, text) if text else info_from_pom(g, a, v, platform)
    if info.file:
        name, ext = info.file
        if name != f"{a}-{v}.{ext}":
            warn(f"NOTE: {g}:{a}:{v} file is {name}, not {a}-{v}.{ext}: check that entry by hand")
        if not fetch(os.path.normpath(os.path.join(os.path.dirname(base(g, a, v)), name)), head=True):
            warn(f"NOTE: {g}:{a}:{v} file {name} is not served")
            info.served = False
    return info


# ---------------------------------------------------------------- resolution

def excluded(key, excludes):
    return any(eg in ("*", key[0]) and ea in ("*", key[1]) for eg, ea in excludes)


def traverse(roots, selected):
    """One pass over the graph with the versions chosen so far.
    Returns the requested versions per module, the edges, and the reached modules in order.
    A module is cut by an exclude only if every path to it excludes it."""
    requests, edges, strict = defaultdict(list), defaultdict(list), defaultdict(set)
    constraints, platform, excl = defaultdict(list), defaultdict(bool), {}
    queue = deque()
    for d in roots:
        requests[d.key].append(d.version)
        excl[d.key] = frozenset()
        queue.append(d.key)
    while queue:
        m = queue.popleft()
        v = selected.get(m) or max(requests[m], key=vkey)
        info = module_info(*m, v, platform[m])
        for c in info.constraints:
            constraints[c.key].append(c.version)
        for d in info.deps:
            if left_out(*d.key) and d.key not in LEFT_OUT:
                LEFT_OUT[d.key] = f"{m[0]}:{m[1]}"
            if left_out(*d.key) or excluded(d.key, excl[m]):
                continue
            requests[d.key].append(d.version)
            if d.strict:
                strict[d.key].add((d.version, f"{m[0]}:{m[1]}:{v}"))
            platform[d.key] |= d.platform
            if d.key not in edges[m]:
                edges[m].append(d.key)
            path_excl = excl[m] | d.excludes
            if d.key not in excl or not excl[d.key] <= path_excl:
                excl[d.key] = excl[d.key] & path_excl if d.key in excl else path_excl
                queue.append(d.key)
    chosen = {m: max(requests[m] + constraints[m], key=vkey) for m in excl}
    return chosen, edges, list(excl), strict, platform


def resolve(roots):
    selected = {}
    for _ in range(30):
        chosen, edges, order, strict, platform = traverse(roots, selected)
        if chosen == selected:
            break
        selected = chosen
    else:
        warn("warning: no fixed point after 30 passes")
    for m, reqs in strict.items():
        for ver, who in reqs:
            if ver != selected[m]:
                warn(f"warning: {who} strictly wants {m[0]}:{m[1]}:{ver}, resolved {selected[m]}")
    for d in roots:
        if selected[d.key] != d.version:
            warn(f"note: root {d.key[0]}:{d.key[1]} raised {d.version} -> {selected[d.key]}")
    return selected, edges, order, platform


def topo_order(order, edges):
    """Dependents before dependencies; ties (and cycles) broken by discovery order."""
    pos = {m: i for i, m in enumerate(order)}
    indeg = defaultdict(int)
    for m in order:
        for c in edges[m]:
            indeg[c] += 1
    ready, out, done = sorted((m for m in order if not indeg[m]), key=pos.get), [], set()
    while len(out) < len(order):
        if not ready:  # cycle: take the earliest discovered module left
            ready = [min((m for m in order if m not in done), key=pos.get)]
        m = ready.pop(0)
        if m in done:
            continue
        done.add(m)
        out.append(m)
        for c in edges[m]:
            indeg[c] -= 1
            if indeg[c] == 0 and c not in done:
                ready.append(c)
        ready.sort(key=pos.get)
    return out


def main(argv):
    specs = argv or ROOTS.split()
    roots = [Dep(*s.split(":")) for s in specs]
    selected, edges, order, platform = resolve(roots)
    lines = ["<!-- generated by build/resolve-deps.py -->", "<dependencies>"]
    counts = defaultdict(int)
    for m in topo_order(order, edges):
        v = selected[m]
        info = module_info(*m, v, platform[m])
        if not info.served:
            warn(f"DROPPED (not served): {m[0]}:{m[1]}:{v}")
            continue
        if not info.file:
            continue  # BOM, platform, or a multiplatform root redirecting elsewhere
        counts[info.file[1]] += 1
        lines += ["  <dependency>",
                  f"    <groupId>{m[0]}</groupId>",
                  f"    <artifactId>{m[1]}</artifactId>",
                  f"    <version>{v}</version>",
                  f"    <type>{info.file[1]}</type>",
                  "    <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                  "</exclusion></exclusions>",
                  "  </dependency>"]
    lines.append("</dependencies>")
    for (g, a), who in sorted(LEFT_OUT.items()):
        warn(f"left out: {g}:{a} (wanted by {who})")
    print("\n".join(lines))
    warn(f"{sum(counts.values())} artifacts: " + ", ".join(f"{n} {t}" for t, n in sorted(counts.items())))


if __name__ == "__main__":
    main(sys.argv[1:])
