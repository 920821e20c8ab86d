package app.db.entity;

import c.a.b_2;
import c.a.e_2;

public class EntityModels {
    /**
     * Each Info __INSTANCE is registered on a builder made from buildModel(). A new entity needs a
     * line here and a build method below.
     */
    public static b_2 createStoreBuilder() {
        b_2 boxStoreBuilder = new b_2(buildModel());

        boxStoreBuilder.a(CodeEntityInfo.__INSTANCE);
        boxStoreBuilder.a(ConnectHistoryEntityInfo.__INSTANCE);
        boxStoreBuilder.a(GroupEntityInfo.__INSTANCE);
        boxStoreBuilder.a(UniqueIDEntityInfo.__INSTANCE);
        boxStoreBuilder.a(NodeEntityInfo.__INSTANCE);

        return boxStoreBuilder;
    }

    public static byte[] buildModel() {
        e_2 modelBuilder = new e_2();

        // (8, 3749626304654189642L) repeats CodeEntity's entityBuilder.a pair. (6,
        // 2106094260138001328L) repeats the b pair on NodeEntity's groupId. Change them together.
        modelBuilder.a(8, 3749626304654189642L);
        modelBuilder.b(6, 2106094260138001328L);
        modelBuilder.c(1, 1216123884834149222L);

        buildCodeEntity(modelBuilder);
        buildConnectHistoryEntity(modelBuilder);
        buildGroupEntity(modelBuilder);
        buildUniqueIDEntity(modelBuilder);
        buildNodeEntity(modelBuilder);

        return modelBuilder.a();
    }

    /**
     * In every build method, the entity number in entityBuilder.a(n, ...) equals d() in that
     * entity's Info class. Each property's first number equals the third constructor argument of
     * the matching property there.
     */
    public static void buildCodeEntity(e_2 modelBuilder) {
        e_2.a_2 entityBuilder = modelBuilder.a("CodeEntity");

        entityBuilder.a(8, 3749626304654189642L);
        // This pair equals unique_id's pair, the highest-numbered property of CodeEntity.
        entityBuilder.b(2, 3744831240851534455L);
        entityBuilder.a(1);

        // Type codes follow the Info field types: 1 for boolean, 5 for int, 6 for long, 9 for
        // String. 11 is used only for the relation property.
        e_2.b_2 idProperty = entityBuilder.a("id", 6);
        idProperty.a(1, 2891452597944995759L);
        idProperty.a(1);

        entityBuilder.a("unique_id", 9).a(2, 3744831240851534455L);

        entityBuilder.c();
    }

    public static void buildConnectHistoryEntity(e_2 modelBuilder) {
        e_2.a_2 entityBuilder = modelBuilder.a("ConnectHistoryEntity");

        entityBuilder.a(6, 526412052065676181L);
        entityBuilder.b(2, 1873063840511049364L);
        entityBuilder.a(1);

        e_2.b_2 idProperty = entityBuilder.a("id", 6);
        idProperty.a(1, 1077239588756770458L);
        idProperty.a(1);

        e_2.b_2 nodeIdProperty = entityBuilder.a("node_id", 6);
        nodeIdProperty.a(2, 1873063840511049364L);
        nodeIdProperty.a(4);

        entityBuilder.c();
    }

    public static void buildGroupEntity(e_2 modelBuilder) {
        e_2.a_2 entityBuilder = modelBuilder.a("GroupEntity");

        entityBuilder.a(1, 8475716283412005299L);
        // This pair equals isExpand's pair, the highest-numbered property of GroupEntity.
        entityBuilder.b(11, 4818869247553853651L);
        entityBuilder.a(1);

        // Property numbers need not follow declaration order: index is declared first yet has 10,
        // the same as in GroupEntityInfo.
        e_2.b_2 indexProperty = entityBuilder.a("index", 5);
        indexProperty.a(10, 9187152104761518198L);
        indexProperty.a(4);

        e_2.b_2 idProperty = entityBuilder.a("id", 6);
        idProperty.a(1, 7586493031136373607L);
        idProperty.a(1);

        e_2.b_2 checkProperty = entityBuilder.a("check", 1);
        checkProperty.a(8, 7834819221591325558L);
        checkProperty.a(4);

        entityBuilder.a("name", 9).a(2, 6578904207171436947L);

        entityBuilder.a("url", 9).a(3, 5245393317854190301L);

        e_2.b_2 autoProperty = entityBuilder.a("auto", 1);
        autoProperty.a(4, 1528745838499090337L);
        autoProperty.a(4);

        e_2.b_2 sortProperty = entityBuilder.a("sort", 1);
        sortProperty.a(5, 7065281554360362310L);
        sortProperty.a(4);

        e_2.b_2 addTimeProperty = entityBuilder.a("add_time", 6);
        addTimeProperty.a(6, 1942052238554906159L);
        addTimeProperty.a(4);

        e_2.b_2 isExpandProperty = entityBuilder.a("isExpand", 1);
        isExpandProperty.a(11, 4818869247553853651L);
        isExpandProperty.a(4);

        entityBuilder.c();
    }

    public static void buildUniqueIDEntity(e_2 modelBuilder) {
        e_2.a_2 entityBuilder = modelBuilder.a("UniqueIDEntity");

        entityBuilder.a(7, 576493060662455054L);
        entityBuilder.b(3, 1656800414140268852L);
        entityBuilder.a(1);

        e_2.b_2 idProperty = entityBuilder.a("id", 6);
        idProperty.a(1, 5526160195395665591L);
        idProperty.a(1);

        entityBuilder.a("unique_id", 9).a(2, 6787534382371097611L);

        entityBuilder.c();
    }

    public static void buildNodeEntity(e_2 modelBuilder) {
        e_2.a_2 entityBuilder = modelBuilder.a("NodeEntity");

        entityBuilder.a(5, 2007599828079503370L);
        entityBuilder.b(7, 2145209733233987772L);
        entityBuilder.a(1);

        e_2.b_2 idProperty = entityBuilder.a("id", 6);
        idProperty.a(1, 43121796069994472L);
        idProperty.a(1);

        e_2.b_2 connectProperty = entityBuilder.a("connect", 1);
        connectProperty.a(5, 6481403742493386573L);
        connectProperty.a(4);

        entityBuilder.a("name", 9).a(3, 3925195915164666270L);

        entityBuilder.a("url", 9).a(4, 3646356261228722586L);

        e_2.b_2 typeProperty = entityBuilder.a("type", 5);
        typeProperty.a(6, 301367559759917374L);
        typeProperty.a(4);

        entityBuilder.a("speed", 9).a(7, 2145209733233987772L);

        // Relation property to GroupEntity via "group"
        e_2.b_2 groupIdProperty = entityBuilder.a("groupId", "GroupEntity", "group", 11);
        groupIdProperty.a(2, 2883144591046625626L);
        groupIdProperty.a(1548);
        groupIdProperty.b(6, 2106094260138001328L);

        entityBuilder.c();
    }
}
