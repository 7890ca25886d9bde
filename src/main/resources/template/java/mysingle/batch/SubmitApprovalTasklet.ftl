package org.bitbucket.lorrovia.framework.mysingle.batch;

import org.bitbucket.lorrovia.framework.service.ext.mysingle.impl.JpaMysingleSubmitApprovalServiceImpl;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Submits the approval drafts. A step of beans-mysingle-batch.xml.
 */
@Component
public class SubmitApprovalTasklet implements Tasklet {

    @Autowired
    private JpaMysingleSubmitApprovalServiceImpl jpaMysingleSubmitApprovalServiceImpl;

    @Override
    public RepeatStatus execute(StepContribution contribution, ChunkContext chunkContext) {
        contribution.incrementWriteCount(jpaMysingleSubmitApprovalServiceImpl.changeStatus("DRAFT", "SUBMITTED"));
        return RepeatStatus.FINISHED;
    }
}
