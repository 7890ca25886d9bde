package org.bitbucket.lorrovia.framework.mysingle.batch;

import org.bitbucket.lorrovia.framework.service.ext.mysingle.impl.JpaMysingleOrganInfoServiceImpl;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Copies the organizations into the organization cache. A step of beans-mysingle-batch.xml.
 */
@Component
public class SynOrganInfoCacheTasklet implements Tasklet {

    @Autowired
    private JpaMysingleOrganInfoServiceImpl jpaMysingleOrganInfoServiceImpl;

    @Override
    public RepeatStatus execute(StepContribution contribution, ChunkContext chunkContext) {
        contribution.incrementWriteCount(jpaMysingleOrganInfoServiceImpl.updateCache());
        return RepeatStatus.FINISHED;
    }
}
