/*
 * Builds the binary schema the ObjectBox store opens with and pairs it with the per-entity Info
 * classes. createStoreBuilder calls buildModel, which first records the highest entity, index and
 * relation ids, then adds five entities one after another on one shared ModelBuilder and
 * serializes the result. The store builder then registers the five matching EntityInfo instances.
 * Each entity's ids must agree with its Info class; for example, CodeEntity is 8 both here and in
 * CodeEntityInfo.getEntityId.
 */
package app.db.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class EntityModels {
    public static BoxStoreBuilder createStoreBuilder() {
        // buildModel runs first, so the byte model exists before any EntityInfo is attached; each
        // entity built there gets its Info registered below.
        BoxStoreBuilder boxStoreBuilder = new BoxStoreBuilder(buildModel());

        boxStoreBuilder.entity(CodeEntityInfo.__INSTANCE);
        boxStoreBuilder.entity(ConnectHistoryEntityInfo.__INSTANCE);
        boxStoreBuilder.entity(GroupEntityInfo.__INSTANCE);
        boxStoreBuilder.entity(UniqueIDEntityInfo.__INSTANCE);
        boxStoreBuilder.entity(NodeEntityInfo.__INSTANCE);

        return boxStoreBuilder;
    }

    public static byte[] buildModel() {
        ModelBuilder modelBuilder = new ModelBuilder();

        // Entity id 8 and this uid are those of CodeEntity in buildCodeEntity, the highest of the
        // five entity ids (8, 6, 1, 7, 5).
        modelBuilder.lastEntityId(8, 3749626304654189642L);
        // Index id 6 and this uid are the ones groupIdProperty.indexId uses in buildNodeEntity,
        // the only index declared in this model.
        modelBuilder.lastIndexId(6, 2106094260138001328L);
        modelBuilder.lastRelationId(1, 1216123884834149222L);

        buildCodeEntity(modelBuilder);
        buildConnectHistoryEntity(modelBuilder);
        buildGroupEntity(modelBuilder);
        buildUniqueIDEntity(modelBuilder);
        buildNodeEntity(modelBuilder);

        return modelBuilder.build();
    }

    public static void buildCodeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CodeEntity");

        entityBuilder.id(8, 3749626304654189642L);
        // The last property id 2 and its uid repeat those of unique_id, the higher of the two
        // property ids.
        entityBuilder.lastPropertyId(2, 3744831240851534455L);
        entityBuilder.flags(1);

        // Property ids set here are the ones CodeEntityInfo passes as the third Property argument,
        // 1 for id and 2 for unique_id.
        ModelBuilder.PropertyBuilder idProperty = entityBuilder.property("id", 6);
        idProperty.id(1, 2891452597944995759L);
        idProperty.flags(1);

        entityBuilder.property("unique_id", 9).id(2, 3744831240851534455L).secondaryName("uniqueId");

        // Closes this entity on the shared builder so the next build method can open another;
        // buildModel calls them strictly one after another.
        entityBuilder.entityDone();
    }

    public static void buildConnectHistoryEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ConnectHistoryEntity");

        entityBuilder.id(6, 526412052065676181L);
        entityBuilder.lastPropertyId(2, 1873063840511049364L);
        entityBuilder.flags(1);

        ModelBuilder.PropertyBuilder idProperty = entityBuilder.property("id", 6);
        idProperty.id(1, 1077239588756770458L);
        idProperty.flags(1);

        ModelBuilder.PropertyBuilder nodeIdProperty = entityBuilder.property("node_id", 6);
        nodeIdProperty.id(2, 1873063840511049364L);
        nodeIdProperty.flags(4).secondaryName("nodeId");

        entityBuilder.entityDone();
    }

    public static void buildGroupEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GroupEntity");

        entityBuilder.id(1, 8475716283412005299L);
        // Last property id 11 belongs to isExpand; the nine properties below use ids 1 to 6, 8, 10
        // and 11, so this value tracks the highest id, not the count.
        entityBuilder.lastPropertyId(11, 4818869247553853651L);
        entityBuilder.flags(1);

        // Declared first here, so GroupEntityInfo gives it ordinal 0 while its property id is 10;
        // ordinals follow the order of the property list, ids follow these calls.
        ModelBuilder.PropertyBuilder indexProperty = entityBuilder.property("index", 5);
        indexProperty.id(10, 9187152104761518198L);
        indexProperty.flags(4);

        ModelBuilder.PropertyBuilder idProperty = entityBuilder.property("id", 6);
        idProperty.id(1, 7586493031136373607L);
        idProperty.flags(1);

        ModelBuilder.PropertyBuilder checkProperty = entityBuilder.property("check", 1);
        checkProperty.id(8, 7834819221591325558L);
        checkProperty.flags(4);

        entityBuilder.property("name", 9).id(2, 6578904207171436947L);

        entityBuilder.property("url", 9).id(3, 5245393317854190301L);

        ModelBuilder.PropertyBuilder autoProperty = entityBuilder.property("auto", 1);
        autoProperty.id(4, 1528745838499090337L);
        autoProperty.flags(4);

        ModelBuilder.PropertyBuilder sortProperty = entityBuilder.property("sort", 1);
        sortProperty.id(5, 7065281554360362310L);
        sortProperty.flags(4);

        ModelBuilder.PropertyBuilder addTimeProperty = entityBuilder.property("add_time", 6);
        addTimeProperty.id(6, 1942052238554906159L);
        addTimeProperty.flags(4).secondaryName("time");

        ModelBuilder.PropertyBuilder isExpandProperty = entityBuilder.property("isExpand", 1);
        isExpandProperty.id(11, 4818869247553853651L);
        isExpandProperty.flags(4);

        entityBuilder.entityDone();
    }

    public static void buildUniqueIDEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UniqueIDEntity");

        entityBuilder.id(7, 576493060662455054L);
        entityBuilder.lastPropertyId(3, 1656800414140268852L);
        entityBuilder.flags(1);

        ModelBuilder.PropertyBuilder idProperty = entityBuilder.property("id", 6);
        idProperty.id(1, 5526160195395665591L);
        idProperty.flags(1);

        entityBuilder.property("unique_id", 9).id(2, 6787534382371097611L).secondaryName("uniqueId");

        entityBuilder.entityDone();
    }

    public static void buildNodeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NodeEntity");

        entityBuilder.id(5, 2007599828079503370L);
        entityBuilder.lastPropertyId(7, 2145209733233987772L);
        entityBuilder.flags(1);

        ModelBuilder.PropertyBuilder idProperty = entityBuilder.property("id", 6);
        idProperty.id(1, 43121796069994472L);
        idProperty.flags(1);

        ModelBuilder.PropertyBuilder connectProperty = entityBuilder.property("connect", 1);
        connectProperty.id(5, 6481403742493386573L);
        connectProperty.flags(4);

        entityBuilder.property("name", 9).id(3, 3925195915164666270L);

        entityBuilder.property("url", 9).id(4, 3646356261228722586L);

        ModelBuilder.PropertyBuilder typeProperty = entityBuilder.property("type", 5);
        typeProperty.id(6, 301367559759917374L);
        typeProperty.flags(4);

        entityBuilder.property("speed", 9).id(7, 2145209733233987772L);

        // Relation property to GroupEntity via "group"
        ModelBuilder.PropertyBuilder groupIdProperty = entityBuilder.property("groupId", "GroupEntity", "group", 11);
        // Property id 2, declared last, so NodeEntityInfo.groupId has ordinal 6;
        // GroupEntityInfo.nodes resolves its to-many list through this property.
        groupIdProperty.id(2, 2883144591046625626L);
        groupIdProperty.flags(1548);
        // Index 6 with this uid is the one buildModel records as lastIndexId, the highest index id
        // in the model.
        groupIdProperty.indexId(6, 2106094260138001328L);

        entityBuilder.entityDone();
    }
}
