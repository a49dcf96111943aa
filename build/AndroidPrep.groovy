// Runs inside Maven (gmavenplus-plugin, phase generate-sources) with `project`, `session`, `log` bound.
// 1. explodes every resolved AAR (type aar) into target/android/aar/<g-a-v>/ and swaps the Maven
//    artifact's file for its classes.jar (+ libs/*.jar), so javac, kotlinc and surefire see plain jars;
// 2. copies the AARs' res/ folders, dropping what aapt v1 + the API 29 framework-res.apk cannot compile;
// 3. runs Debian's aapt (v1) once: R.java for the app package, resources.ap_, R.txt;
// 4. writes one R.java per library package from the library's own R.txt with the final ids;
// 5. merges the libraries' <application> entries into the app manifest;
// 6. writes com/android/tools/test_config.properties for Robolectric;
// 0. links the first-commit files that build/sources.txt names (src/main/java) into one source root,
//    with stubs/library (stand-ins for outside code), and adds stubs/backend (the stand-in backend) to the test sources.
import groovy.xml.XmlParser
import groovy.xml.XmlNodePrinter
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

// -D options on the command line (source.sections, source.skip) win over the pom's properties
def props = new Properties(); props.putAll(project.properties); props.putAll(session.userProperties)
def basedir = project.basedir
def target = new File(project.build.directory)
def out = new File(target, 'android')
def aarRoot = new File(out, 'aar')
def rPackage = props['android.rpackage']
def aapt = props['android.aapt'] ?: 'aapt'
def frameworkRes = props['android.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk'
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }?.file
def minSdk = props['android.minSdk'] ?: '24'
def targetSdk = props['android.targetSdk'] ?: '35'
def manifestIn = new File(basedir, props['android.manifest'] ?: 'src/main/AndroidManifest.xml')
def resIn = new File(basedir, props['android.res'] ?: 'src/main/res')
def assetsIn = new File(basedir, props['android.assets'] ?: 'src/main/assets')
def genR = new File(target, 'generated-sources/r')
long t0 = System.currentTimeMillis()
out.mkdirs()

// ------------------------------------------------- 0. the listed sources
// build/sources.txt: "[section]" lines, then one path a line (a file or a folder with its subfolders, relative to src/main/java);
// "#" starts a comment; "!path" leaves a file out of a folder listed before it.
def srcIn = new File(basedir, 'src/main/java')
def selected = new File(target, 'selected-sources')
selected.deleteDir(); selected.mkdirs()
def wanted = (props['source.sections'] ?: 'all').split(',')*.trim() as Set
def chosen = new LinkedHashSet<String>()
String section = null
new File(basedir, 'build/sources.txt').eachLine { raw ->
    def line = raw.replaceFirst(/#.*/, '').trim()
    if (!line) return
    def sm = line =~ /^\[(.+)\]$/
    if (sm.matches()) { section = sm.group(1); return }
    if (!('all' in wanted) && !(section in wanted)) return
    boolean drop = line.startsWith('!')
    def rel = drop ? line.substring(1).trim() : line
    def f = new File(srcIn, rel)
    if (!f.exists()) throw new RuntimeException("build/sources.txt [${section}]: no such path src/main/java/${rel}")
    def files = [rel]
    if (f.isDirectory()) {
        files = []
        f.eachFileRecurse { s -> if (s.isFile() && (s.name.endsWith('.kt') || s.name.endsWith('.java'))) files << srcIn.toPath().relativize(s.toPath()).toString() }
        files.sort()
    }
    if (drop) chosen.removeAll(files) else chosen.addAll(files)
}
// every new file (src/main/kotlin) joins them; -Dsource.skip=REGEX leaves out matching paths of both (a developer's aid)
def skip = props['source.skip'] ? java.util.regex.Pattern.compile(props['source.skip']) : null
def link = { File root, String rel ->
    if (skip && skip.matcher(rel).find()) return
    def l = new File(selected, rel).toPath()
    if (java.nio.file.Files.exists(l, java.nio.file.LinkOption.NOFOLLOW_LINKS)) throw new RuntimeException("src/main/kotlin/${rel} stands in src/main/java too")
    java.nio.file.Files.createDirectories(l.parent)
    java.nio.file.Files.createSymbolicLink(l, new File(root, rel).toPath().toAbsolutePath())
}
chosen.each { link(srcIn, it) }
def newIn = new File(basedir, 'src/main/kotlin')
if (newIn.isDirectory()) newIn.eachFileRecurse { s ->
    if (s.isFile() && (s.name.endsWith('.kt') || s.name.endsWith('.java'))) link(newIn, newIn.toPath().relativize(s.toPath()).toString())
}
// stubs/library: small stand-ins for outside code that no registry serves, compiled with the app;
// stubs/backend: the stand-in for the club's backend, compiled with the tests
def libStubs = new File(basedir, 'stubs/library')
if (libStubs.isDirectory()) libStubs.eachFileRecurse { s ->
    if (s.isFile() && (s.name.endsWith('.kt') || s.name.endsWith('.java'))) link(libStubs, libStubs.toPath().relativize(s.toPath()).toString())
}
project.addCompileSourceRoot(selected.path)
project.addTestCompileSourceRoot(new File(basedir, 'stubs/backend').path)
log.info("android-prep: ${chosen.size()} listed sources")

// ---------------------------------------------------------------- 1. AARs
def unzip = { File zip, File dest ->
    dest.deleteDir(); dest.mkdirs()
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { ZipEntry e ->
            def f = new File(dest, e.name)
            if (!f.canonicalPath.startsWith(dest.canonicalPath)) return
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { os -> os << zf.getInputStream(e) }
        }
    }
}
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true

def libs = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    def stamp = new File(dir, '.exploded')
    if (!stamp.exists() || stamp.text != a.file.path) {
        unzip(a.file, dir)
        stamp.text = a.file.path
    }
    def classesJar = new File(dir, 'classes.jar')
    if (!classesJar.exists()) {   // e.g. empty Kotlin Multiplatform root AARs
        new ZipOutputStream(new FileOutputStream(classesJar)).close()
    }
    // An AAR's libs/*.jar join its classes in one jar: artifacts added beside the AAR's own are dropped
    // when Maven resolves the project again for the next plugin, so they would never reach kotlinc or surefire.
    def libJars = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort() ?: []
    if (libJars) {
        def merged = new File(dir, 'classes-with-libs.jar')
        if (!merged.exists() || merged.lastModified() < stamp.lastModified()) {
            def seen = [] as Set
            new ZipOutputStream(new FileOutputStream(merged)).withCloseable { zos ->
                ([classesJar] + libJars).each { j ->
                    new ZipFile(j).withCloseable { zf ->
                        zf.entries().each { ZipEntry e ->
                            if (e.isDirectory() || !seen.add(e.name)) return
                            zos.putNextEntry(new ZipEntry(e.name))
                            zos << zf.getInputStream(e)
                            zos.closeEntry()
                        }
                    }
                }
            }
        }
        classesJar = merged
    }
    a.file = classesJar
    a.artifactHandler = jarHandler
    def mf = new File(dir, 'AndroidManifest.xml')
    def pkg = mf.exists() ? new XmlParser(false, false).parse(mf).attribute('package') : null
    def rtxt = new File(dir, 'R.txt')
    libs << [artifact: a, dir: dir, pkg: pkg, res: new File(dir, 'res'), rtxt: rtxt]
}
log.info("android-prep: ${libs.size()} AARs exploded (${System.currentTimeMillis() - t0} ms)")

// ------------------------------------------- 2. resources aapt v1 can digest
// Names the API 29 framework-res.apk knows, from `aapt dump resources` (cached).
def fwNamesFile = new File(out, 'framework-names.txt')
if (!fwNamesFile.exists()) {
    def p = [aapt, 'dump', 'resources', frameworkRes].execute()
    def names = new TreeSet()
    p.inputStream.eachLine { line ->
        def m = line =~ /^\s+spec resource 0x[0-9a-f]+ android:(\w+)\/(\S+?):/
        if (m.find()) names << "${m.group(1)}/${m.group(2)}"
    }
    p.waitFor()
    fwNamesFile.text = names.join('\n')
}
def fwNames = fwNamesFile.readLines() as Set
def known = { String type, String name -> fwNames.contains(type + '/' + name) }
def dropped = [] as Set     // "lib: what" for the report

def resOut = new File(out, 'res')
// aapt v1 has no 'navigation' resource type (AAPT2-only): stage navigation graphs as res/xml/*
// and add an R.navigation class with the same ids afterwards.
def navNames = [] as Set
def navToXml = { String rel ->
    def m = rel =~ /^navigation(-[^\/]+)?[\/](.+)$/
    if (!m.matches()) return rel
    navNames << m.group(2).replaceFirst(/\.xml$/, '')
    return 'xml' + (m.group(1) ?: '') + '/' + m.group(2)
}
def appXml = []   // written after aapt1Compatible is defined
def appRes = new File(out, 'app-res')
appRes.deleteDir()
def staged = [] as Set
if (resIn.isDirectory()) {
    resIn.eachFileRecurse { f ->
        if (f.isDirectory()) return
        def rel = navToXml(resIn.toPath().relativize(f.toPath()).toString())
        def tf = new File(appRes, rel)
        if (!staged.add(rel)) throw new RuntimeException("res/navigation graph collides with res/${rel}")
        tf.parentFile.mkdirs()
        if (f.name.endsWith('.xml')) appXml << [tf, f.getText('UTF-8'), rel.startsWith('values')]
        else tf.bytes = f.bytes
    }
}
def resLibs = libs.findAll { it.res.isDirectory() && it.res.list().length > 0 }
// AAPT2-only <macro name="x">value</macro> (Material >= 1.7): collect, then inline every @macro/x
def macros = [:]
resLibs.each { lib ->
    lib.res.eachDirMatch(~/values.*/) { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            (f.getText('UTF-8') =~ /(?s)<macro\s+name="(\w+)"\s*>(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
        }
    }
}
def expandMacros
expandMacros = { String s, int depth = 0 ->
    if (depth > 10 || !s.contains('@macro/')) return s
    expandMacros(s.replaceAll(/@macro\/(\w+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }, depth + 1)
}
// Rewrites one res XML file so that aapt v1 (framework API 29) accepts it. Returns the new text.
def PLACEHOLDER = [color: '#FF808080', dimen: '0dp', integer: '0', bool: 'false', fraction: '0%',
                   drawable: '@android:color/transparent', string: '']
def unknownRef = { String ref ->          // '@android:color/x', '?android:attr/x', '?android:x' -> [type,name] if unknown
    def m = ref =~ /^([@?])android:(?:(\w+)\/)?(\w+)$/
    if (!m.matches()) return null
    def type = m.group(2) ?: 'attr'
    known(type, m.group(3)) ? null : [type, m.group(3)]
}
def aapt1Compatible = { String text, String who, boolean isValues ->
    text = text.replace('@navigation/', '@xml/')
    // AAPT2-only syntax
    text = text.replaceAll(/(?s)\s*<macro\s+name="\w+"\s*>.*?<\/macro>/, '')
    text = expandMacros(text)
    text = text.replaceAll(/<id\s+name="(\w+)"\s*\/>/, '<item type="id" name="$1"/>')
    if (!isValues) text = text.replaceAll(/"@id\//, '"@+id/')     // forward references to ids
    // <dimen name="x">30%</dimen>: aapt v1 wants fractions declared as such
    text = text.replaceAll(/<dimen\s+name="(\w+)"\s*>\s*(-?[\d.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
    // <attr format="dimension" name="android:translationX"/> re-declares a framework attr: drop the format
    text = text.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:\w+)"\s*\/>/, '<attr name="$1"/>')
    text = text.replaceAll(/<attr\s+name="(android:\w+)"\s+format="[^"]*"\s*\/>/, '<attr name="$1"/>')
    // framework attributes newer than API 29 used as XML attributes (android:lStar="0.5")
    text = text.replaceAll(/\s+android:(\w+)\s*=\s*"[^"]*"/) { all, name ->
        if (known('attr', name)) return all
        dropped << "${who}: android:${name} (xml attribute)"; return ''
    }
    // <item name="android:foo"> in styles/themes for framework attrs newer than API 29
    text = text.replaceAll(/(?s)<item\s+name="android:(\w+)"(?:\s*\/>|[^>]*>.*?<\/item>)/) { all, name ->
        if (known('attr', name)) return all
        dropped << "${who}: android:${name} (style item)"; return ''
    }
    // <attr name="android:foo"/> inside <declare-styleable> (R.styleable indices are re-added later)
    text = text.replaceAll(/<attr\s+name="android:(\w+)"\s*\/>/) { all, name ->
        if (known('attr', name)) return all
        dropped << "${who}: android:${name} (styleable)"; return ''
    }
    // attribute values that reference framework resources newer than API 29 (@android:color/system_neutral1_600)
    text = text.replaceAll(/(\s+[\w:]+)="([@?]android:[\w\/]+)"/) { all, attr, ref ->
        def u = unknownRef(ref)
        if (!u) return all
        if (u[0] != 'attr' && PLACEHOLDER.containsKey(u[0])) {
            dropped << "${who}: @android:${u[0]}/${u[1]} (attribute value -> ${PLACEHOLDER[u[0]]})"
            return "${attr}=\"${PLACEHOLDER[u[0]]}\""
        }
        dropped << "${who}: ${ref} (attribute dropped)"; return ''
    }
    // element values that reference them (<color name="x">@android:color/system_accent1_600</color>)
    text = text.replaceAll(/(?s)<(\w+)([^>]*)>\s*([@?]android:[\w\/]+)\s*<\/\1>/) { all, tag, attrs, ref ->
        def u = unknownRef(ref)
        if (!u) return all
        def t = u[0] != 'attr' && PLACEHOLDER.containsKey(u[0]) ? u[0] :
                PLACEHOLDER.containsKey(tag) ? tag : ((attrs =~ /type="(\w+)"/).with { it.find() ? it.group(1) : null })
        if (t && PLACEHOLDER.containsKey(t)) {
            dropped << "${who}: ${ref} (value -> ${PLACEHOLDER[t]})"
            return "<${tag}${attrs}>${PLACEHOLDER[t]}</${tag}>"
        }
        dropped << "${who}: ${ref} (element dropped)"; return ''
    }
    text
}
resLibs.each { lib ->
    def dest = new File(resOut, lib.dir.name)
    def stamp = new File(resOut, lib.dir.name + '.filtered')
    if (stamp.exists() && stamp.text == lib.dir.path) { lib.filteredRes = dest; return }
    dest.deleteDir(); dest.mkdirs()
    lib.res.eachFileRecurse { f ->
        if (f.isDirectory()) return
        def rel = navToXml(lib.res.toPath().relativize(f.toPath()).toString())
        def tf = new File(dest, rel)
        tf.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { tf.bytes = f.bytes; return }
        def text = f.getText('UTF-8')
        def nt = aapt1Compatible(text, lib.dir.name, rel.startsWith('values'))
        if (nt != text) tf.setText(nt, 'UTF-8') else tf.bytes = f.bytes
    }
    stamp.text = lib.dir.path
    lib.filteredRes = dest
}
appXml.each { tf, text, isValues -> tf.setText(aapt1Compatible(text, 'app', isValues), 'UTF-8') }
if (dropped) {
    new File(out, 'dropped-for-aapt1.txt').text = dropped.sort().join('\n') + '\n'
    log.info("android-prep: dropped ${dropped.size()} API>29 framework references, see ${new File(out, 'dropped-for-aapt1.txt')}")
}

// ------------------------------------------------------- 5. merged manifest
// A small stand-in for AGP's manifest merger: library <application> children (providers, activities such
// as ui-test-manifest's ComponentActivity, receivers, services, meta-data) are appended once by name;
// the same component declared by several libraries (androidx.startup's InitializationProvider) gets the
// union of its <meta-data>. ${applicationId} is replaced, tools:* attributes are dropped.
def plainParser = { new XmlParser(false, false) }
def stripTools
stripTools = { Node n ->
    n.attributes().keySet().findAll { it.toString().startsWith('tools:') }.each { n.attributes().remove(it) }
    n.children().findAll { it instanceof Node }.each { stripTools(it) }
}
def appManifest = plainParser().parse(manifestIn)
def appPackage = appManifest.attribute('package')
def app = appManifest.application[0]
def nameOf = { Node n -> n.attribute('android:name') }
def qualify = { String pkg, String name -> name?.startsWith('.') ? pkg + name : name }
def existing = [:]
app.children().findAll { it instanceof Node }.each { c -> existing[c.name() + ':' + qualify(appPackage, nameOf(c))] = c }
libs.each { lib ->
    def mf = new File(lib.dir, 'AndroidManifest.xml')
    if (!mf.exists()) return
    def lm = plainParser().parseText(mf.getText('UTF-8').replace('${applicationId}', appPackage))
    lm.application.each { la ->
        la.children().findAll { it instanceof Node }.each { c ->
            if (c.attribute('tools:node') == 'remove') return
            stripTools(c)
            if (nameOf(c)) c.attributes()['android:name'] = qualify(lib.pkg, nameOf(c))
            def key = c.name() + ':' + nameOf(c)
            def have = existing[key]
            if (have != null) {
                def names = have.children().findAll { it instanceof Node }.collect { nameOf(it) } as Set
                c.children().findAll { it instanceof Node && !(nameOf(it) in names) }.each { have.append(it) }
            } else {
                app.append(c); existing[key] = c
            }
        }
    }
    lm.'uses-permission'.each { p ->
        if (!appManifest.'uses-permission'.any { nameOf(it) == nameOf(p) }) { stripTools(p); appManifest.children().add(0, p) }
    }
}
def mergedManifest = new File(out, 'AndroidManifest.xml')
mergedManifest.withWriter('UTF-8') { w ->
    w << '<?xml version="1.0" encoding="utf-8"?>\n'
    def printer = new XmlNodePrinter(new PrintWriter(w))
    printer.preserveWhitespace = true
    printer.print(appManifest)
}

// ---------------------------------------------------------------- 3. aapt
def apk = new File(out, 'resources.ap_')
genR.mkdirs()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', mergedManifest.path,
           '-I', frameworkRes,
           '-J', genR.path,
           '-F', apk.path,
           '--custom-package', rPackage,
           '--output-text-symbols', out.path,
           '--min-sdk-version', minSdk, '--target-sdk-version', targetSdk]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
resLibs.each { cmd += ['-S', it.filteredRes.path] }
// merged assets: libraries' assets/, then the app's (the app wins)
def assetsOut = new File(out, 'assets')
assetsOut.deleteDir(); assetsOut.mkdirs()
(libs.collect { new File(it.dir, 'assets') } + [assetsIn]).findAll { it.isDirectory() }.each { d ->
    d.eachFileRecurse { f ->
        if (f.isFile()) { def tf = new File(assetsOut, d.toPath().relativize(f.toPath()).toString()); tf.parentFile.mkdirs(); tf.bytes = f.bytes }
    }
}
if (assetsOut.list().length > 0) cmd += ['-A', assetsOut.path]
new File(out, 'aapt-command.txt').text = cmd.collect { it.startsWith('-') ? ' \\\n  ' + it : ' ' + it }.join('').trim() + '\n'
def proc = cmd.execute()
def aaptOut = new StringBuilder()
proc.consumeProcessOutput(aaptOut, aaptOut)
int rc = proc.waitFor()
new File(out, 'aapt-output.txt').text = aaptOut.toString()
if (rc != 0) {
    throw new RuntimeException("aapt failed (exit ${rc}); command in ${out}/aapt-command.txt:\n" +
            aaptOut.toString().readLines().take(60).join('\n'))
}
log.info("android-prep: aapt OK (${System.currentTimeMillis() - t0} ms)")

// R.navigation (see navToXml)
def appR = new File(genR, rPackage.replace('.', '/') + '/R.java')
if (navNames) {
    def rtext = appR.getText('UTF-8')
    def xmlIds = [:]
    (rtext =~ /public static final int (\w+)=(0x[0-9a-f]+);/).each { all, n, v -> xmlIds[n] = v }
    def nav = '    public static final class navigation {\n' +
            navNames.findAll { xmlIds[it] }.collect { "        public static final int ${it}=${xmlIds[it]};" }.join('\n') + '\n    }\n'
    def idx = rtext.lastIndexOf('}')
    appR.setText(rtext.substring(0, idx) + nav + rtext.substring(idx), 'UTF-8')
}

// ------------------------------------------------ 4. library R classes
// (aapt's --extra-packages would instead write the WHOLE merged R into every library package:
//  127 MB of R.java for this sample, and still without ColorStateListItem_android_lStar.)
// Each AAR's R.txt lists the symbols its classes.jar references; their values come from the merged R.txt.
def ids = [:]          // "type/name" -> value string
def arrays = [:]       // styleable name -> [attr ids]
new File(out, 'R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (!m.matches()) return
    ids[m.group(2) + '/' + m.group(3)] = m.group(4)
    if (m.group(1) == 'int[]') arrays[m.group(3)] = (m.group(4) =~ /0x[0-9a-fA-F]+/).collect { Long.decode(it) as int }
}
// framework attribute ids of the SDK Robolectric runs (API 35), for attrs that API 29's aapt had to drop
def fwAttrIds = null
def fwAttrId = { String name ->
    if (fwAttrIds == null) {
        fwAttrIds = [:]
        def cl = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
        cl.loadClass('android.R$attr').fields.each { fwAttrIds[it.name] = it.getInt(null) }
    }
    fwAttrIds[name]
}
int libR = 0
def missingAll = []
def writtenPkgs = [rPackage] as Set
libs.findAll { it.pkg && it.rtxt.exists() && it.rtxt.length() > 0 }.each { lib ->
    if (!writtenPkgs.add(lib.pkg)) return
    def byType = new TreeMap()
    def missing = []
    def styleChildren = [:]   // styleable -> [child names] (R.txt lists an array, then its children)
    String curStyleable = null
    lib.rtxt.eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (!m.matches()) return
        def (kind, type, name) = [m.group(1), m.group(2), m.group(3)]
        if (type == 'styleable') {
            if (kind == 'int[]') { curStyleable = name; styleChildren[name] = [] }
            else styleChildren[curStyleable] << name
            return
        }
        def v = ids[type + '/' + name] ?: (type == 'navigation' ? ids['xml/' + name] : null)
        if (v == null) { missing << "${type}/${name}"; return }
        byType.computeIfAbsent(type) { [] } << "    public static final ${kind} ${name} = ${v};"
    }
    styleChildren.each { s, children ->
        def arr = arrays[s]
        if (arr == null) { missing << "styleable/${s}"; return }
        // attr id of every child; children aapt dropped (android:lStar) get their API 35 id back
        def childIds = [:]
        children.each { c ->
            def idx = ids['styleable/' + c]
            if (idx != null) { childIds[c] = arr[idx as int]; return }
            def fm = c =~ /^${s}_android_(\w+)$/
            def fid = fm.matches() ? fwAttrId(fm.group(1)) : null
            if (fid != null) childIds[c] = fid else missing << "styleable/${c}"
        }
        def full = (arr + childIds.values()).unique().sort()
        def lines = byType.computeIfAbsent('styleable') { [] }
        lines << "    public static final int[] ${s} = {${full.collect { String.format('0x%08x', it) }.join(', ')}};"
        childIds.each { c, id -> lines << "    public static final int ${c} = ${full.indexOf(id)};" }
    }
    def f = new File(genR, lib.pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.withWriter('UTF-8') { w ->
        w << "/* generated by build/AndroidPrep.groovy from ${lib.dir.name}/R.txt */\npackage ${lib.pkg};\n\npublic final class R {\n"
        byType.each { type, lines -> w << "  public static final class ${type} {\n" << lines.join('\n') << "\n  }\n" }
        w << "}\n"
    }
    if (missing) missingAll << "${lib.pkg}: ${missing.join(' ')}"
    libR++
}
new File(out, 'missing-symbols.txt').text = missingAll.join('\n') + '\n'
project.addCompileSourceRoot(genR.path)
log.info("android-prep: ${libR} library R classes (${System.currentTimeMillis() - t0} ms)")

// ------------------------------------------- 6. Robolectric test config
def tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = """android_merged_manifest=${mergedManifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_merged_assets=${new File(out, 'assets').absolutePath}
android_custom_package=${rPackage}
"""
log.info("android-prep: done in ${System.currentTimeMillis() - t0} ms")
