// Stand-in for Dexter's token that resumes a request after the rationale step.
package com.karumi.dexter;

public final class PermissionToken {
    private final Runnable resume;

    PermissionToken(Runnable resume) {
        this.resume = resume;
    }

    public void continuePermissionRequest() {
        resume.run();
    }
}
