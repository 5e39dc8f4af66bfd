// Build step run by gmavenplus at generate-sources (see pom.xml):
// 1. unpacks every resolved AAR under target/aar, makes its res readable by Debian's aapt 1 and puts
//    its classes.jar on the class paths in place of the AAR;
// 2. compiles src/main/res and the manifest with the AARs' res into R and target/resources.ap_,
//    and writes an R for each library package that extends the app's R;
// 3. copies src/main/java, less the files that excluded-sources.txt leaves out, to target/kept-src
//    (each Java file in the folder of its package).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def appPackage = 'com.briberix.www.parentingdiary'
// library packages whose R the code names, beside those of the AARs
def extraRPackages = ['com.karumi.dexter', 'com.bumptech.glide', 'com.algolia.instantsearch']

// ---------- 1. AARs ----------
def aarRoot = new File(target, 'aar')
def libRes = []
def libPackages = [] as LinkedHashSet
def classPath = []
project.artifacts.each { a ->
    if (a.type == 'aar' || a.file?.name?.endsWith('.aar')) {
        def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}_${a.version}")
        def stamp = new File(dir, '.done')
        if (!stamp.exists()) {
            dir.deleteDir(); dir.mkdirs()
            def zip = new ZipFile(a.file)
            zip.entries().each { e ->
                def out = new File(dir, e.name)
                if (e.isDirectory()) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.withOutputStream { os -> zip.getInputStream(e).with { is -> os << is } }
            }
            zip.close()
            def jar = new File(dir, 'classes.jar')
            if (!jar.exists()) {   // an AAR without classes: an empty jar keeps the class path whole
                new java.util.jar.JarOutputStream(new FileOutputStream(jar)).close()
            }
            fixRes(new File(dir, 'res'), new File(dir, 'R.txt'))
            stamp.text = 'ok'
        }
        def res = new File(dir, 'res')
        if (res.isDirectory() && res.listFiles().length > 0) libRes << res
        def manifest = new File(dir, 'AndroidManifest.xml')
        if (manifest.exists()) {
            def m = (manifest.text =~ /package="([^"]+)"/)
            if (m.find()) libPackages << m.group(1)
        }
        a.file = new File(dir, 'classes.jar')
        def h = new DefaultArtifactHandler('jar')
        h.addedToClasspath = true
        a.artifactHandler = h
    }
    if (a.scope == 'runtime') a.scope = 'compile'   // AAR POMs put API classes in runtime scope
    if (a.file != null && a.scope != 'test') classPath << a.file.absolutePath
}
new File(target, 'classpath.txt').text = classPath.join(File.pathSeparator)

// Rewrites what aapt 1 (framework API 29) can't read in a published AAR's res.
def fixRes(File res, File rTxt) {
    if (!res.isDirectory()) return
    res.eachDir { d ->
        def m = (d.name =~ /-v(\d+)$/)
        if (m.find() && m.group(1).toInteger() >= 30) d.deleteDir()
    }
    def macros = [:]
    res.eachFileRecurse { f ->
        if (f.name.endsWith('.xml')) {
            f.text.findAll(/(?s)<macro name="([^"]+)">(.*?)<\/macro>/) { all, n, v -> macros[n] = v.trim() }
        }
    }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.text
        def o = t
        t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        t = t.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')
        macros.each { n, v -> t = t.replace("@macro/" + n, v) }
        t = t.replaceAll(/<dimen name="([^"]+)">(-?[\d.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
        if (f.parentFile.name.startsWith('values')) {
            t = t.replaceAll(/(?s)(<declare-styleable[^>]*>)(.*?)(<\/declare-styleable>)/) { all, a, body, c ->
                body = body.replaceAll(/<attr\b[^>]*name="android:[^"]+"[^>]*>/) { tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
                body = body.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
                a + body + c
            }
            t = t.replace('name="android:lStar"', 'name="lStar"')
        }
        if (t.contains('android:lStar')) {
            t = t.replace('android:lStar', 'app:lStar')
            if (!t.contains('xmlns:app=')) t = t.replaceFirst(/xmlns:android="[^"]+"/, '$0 xmlns:app="http://schemas.android.com/apk/res-auto"')
        }
        if (t != o) f.text = t
    }
    if (rTxt.exists()) {
        def declared = [] as HashSet
        res.eachFileRecurse { f ->
            if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
                f.text.findAll(/type="id"\s+name="([^"]+)"|name="([^"]+)"\s+type="id"/) { all, a, b -> declared << (a ?: b) }
            }
        }
        def ids = rTxt.readLines().findAll { it.startsWith('int id ') }.collect { it.split(' ')[2] }.findAll { !declared.contains(it) }
        if (ids) {
            def values = new File(res, 'values'); values.mkdirs()
            new File(values, 'aar_ids.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                ids.collect { "  <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n'
        }
    }
}

// ---------- 2. resources ----------
def gen = new File(target, 'generated-sources/r')
gen.deleteDir(); gen.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', project.properties['framework.res'],
           '-J', gen.path, '-F', new File(target, 'resources.ap_').path,
           '-S', new File(base, 'src/main/res').path]
libRes.each { cmd << '-S' << it.path }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) { cmd << '-A' << assets.path }
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(new StringBuffer(), err)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)

def rFile = new File(gen, appPackage.replace('.', '/') + '/R.java')
def rText = rFile.text.replace('public static final class', 'public static class')
rFile.text = rText
def kinds = (rText =~ /public static class (\w+) \{/).collect { it[1] }
(libPackages + extraRPackages).findAll { it != appPackage }.each { p ->
    def f = new File(gen, p.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = "package ${p};\n\n/** The merged resources, seen from a library package. */\npublic final class R {\n" +
        kinds.collect { "    public static class ${it} extends ${appPackage}.R.${it} {}" }.join('\n') + '\n}\n'
}

// ---------- 3. kept sources ----------
def src = new File(base, 'src/main/java')
def kept = new File(target, 'kept-src')
def excluded = new File(base, 'excluded-sources.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }
def dirs = excluded.findAll { it.endsWith('/') }
def files = excluded.findAll { !it.endsWith('/') } as HashSet
kept.deleteDir(); kept.mkdirs()
int n = 0
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = src.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (files.contains(rel) || dirs.any { rel.startsWith(it) }) return
    // a Java file stands where its package says (kotlinc finds Java classes by folder)
    def pkg = rel.endsWith('.java') ? (f.getText('UTF-8') =~ /(?m)^package\s+([\w.]+)\s*;/) : null
    if (pkg != null && pkg.find()) rel = pkg.group(1).replace('.', '/') + '/' + f.name
    def out = new File(kept, rel)
    out.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), out.toPath())
    n++
}
log.info("prepare: ${libRes.size()} AAR res folders, ${n} sources kept")
