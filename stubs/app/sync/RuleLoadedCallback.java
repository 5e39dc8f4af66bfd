// Stand-in for the Facebook SDK's rule-file callback as the tree names it: gives a model task its rule file and model.
package app.sync;

import java.io.File;

import app.download.FileDownloader;

public final class RuleLoadedCallback implements FileDownloader.Callback {
    private final ModelRegistry.ModelTask task;
    private final Model model;

    public RuleLoadedCallback(ModelRegistry.ModelTask task, Model model) {
        this.task = task;
        this.model = model;
    }

    @Override
    public void loadRulesFile(File file) {
        task.model = model;
        task.ruleFile = file;
    }
}
