/*
 * Edits a Maven pom file in place using a dependency fragment given as a stream. mergePoms and
 * removePoms follow the same sequence: parse the pom file, parse the fragment, and walk the
 * fragment's dependencies. Each one is matched against the pom's list through findDependency, and
 * then the whole model is serialised back over the same file. Matching looks only at groupId and
 * artifactId, so the version, scope or other fields of a fragment entry never decide a match. A
 * logger must be enabled on the instance before either public method runs, because both log each
 * change through getLogger.
 */
package org.bitbucket.lorrovia.plugin.manager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;

import org.apache.maven.model.Dependency;
import org.apache.maven.model.Model;
import org.apache.maven.model.io.xpp3.MavenXpp3Reader;
import org.apache.maven.model.io.xpp3.MavenXpp3Writer;
import org.codehaus.plexus.logging.AbstractLogEnabled;
import org.codehaus.plexus.util.ReaderFactory;
import org.codehaus.plexus.util.WriterFactory;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

/**
 * Merges the dependencies of a plugin's pom fragment into the user project's pom, and takes them
 * out again. Dependencies are matched by groupId and artifactId.
 */
public class FrameworkPomManager extends AbstractLogEnabled {

    /**
     * Adds each fragment dependency that the pom lacks, then writes the pom back.
     */
    public void mergePoms(File pom, InputStream fragment) throws IOException, XmlPullParserException {
        Model model = readPom(pom);
        Model fragmentModel = readFragment(fragment);
        for (Dependency dependency : fragmentModel.getDependencies()) {
            // A duplicate inside the fragment is added only once: the first copy goes into the
            // model, so the second is found by this check and skipped.
            if (findDependency(model, dependency) == null) {
                model.addDependency(dependency);
                getLogger().info("add dependency " + dependency.getGroupId() + ":" + dependency.getArtifactId());
            }
        }
        // The pom is written back even when no dependency was added.
        writePom(pom, model);
    }

    /**
     * Drops each pom dependency that the fragment names, then writes the pom back.
     */
    public void removePoms(File pom, InputStream fragment) throws IOException, XmlPullParserException {
        Model model = readPom(pom);
        Model fragmentModel = readFragment(fragment);
        for (Dependency dependency : fragmentModel.getDependencies()) {
            Dependency found = findDependency(model, dependency);
            if (found != null) {
                // Removes the pom's own entry returned by findDependency, not the fragment's
                // object, which the pom's list does not hold.
                model.removeDependency(found);
                getLogger().info("remove dependency " + found.getGroupId() + ":" + found.getArtifactId());
            }
        }
        writePom(pom, model);
    }

    private Dependency findDependency(Model model, Dependency dependency) {
        for (Dependency candidate : model.getDependencies()) {
            if (candidate.getGroupId().equals(dependency.getGroupId())
                    && candidate.getArtifactId().equals(dependency.getArtifactId())) {
                return candidate;
            }
        }
        return null;
    }

    private Model readPom(File pom) throws IOException, XmlPullParserException {
        try (Reader reader = ReaderFactory.newXmlReader(pom)) {
            return new MavenXpp3Reader().read(reader);
        }
    }

    private Model readFragment(InputStream fragment) throws IOException, XmlPullParserException {
        // The fragment stream is closed here, so a caller cannot reuse it after this call.
        try (InputStream in = fragment) {
            return new MavenXpp3Reader().read(in);
        }
    }

    private void writePom(File pom, Model model) throws IOException {
        try (Writer writer = WriterFactory.newXmlWriter(pom)) {
            new MavenXpp3Writer().write(writer, model);
        }
    }
}
